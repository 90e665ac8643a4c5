/*
 * Adapter for the channel strip: it keeps its own copy of the channels and creates one
 * ChannelViewHolder per tile, binding each with the shared base path and navigator.
 */
package com.sytatia.xingtiku.news;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读分类
 */
class ChannelsAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
	private final List<NewsPageBean.ChannelsBean> channels = new ArrayList<>();
	private final String basePath;
	private final IPageNavigator pageNavigator;

	public ChannelsAdapter(IPageNavigator pageNavigator, String basePath, List<NewsPageBean.ChannelsBean> channels) {
		// Both checks throw NullPointerException on null; a null or empty channel list is accepted
		// and yields zero items.
		org.apache.commons.lang3.Validate.notNull(basePath);
		org.apache.commons.lang3.Validate.notNull(pageNavigator);
		this.pageNavigator=pageNavigator;
		this.basePath = basePath;
		if (CollectionUtils.isNotEmpty(channels)) {
			this.channels.addAll(channels);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
		final NewsPageBean.ChannelsBean channelsBean = channels.get(position);
		holder.bind(channelsBean, basePath);
	}

	@Override
	public int getItemCount() {
		return channels.size();
	}

	/**
	 * viewType is ignored because every item uses the same tile holder.
	 */
	@Override
	public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChannelViewHolder(parent,pageNavigator);
	}


}
