/*
 * Holds one channel tile: the constructor inflates the tile and finds its views, and bind loads
 * the icon with Picasso, sets the title and attaches a click listener for that channel.
 */
package com.sytatia.xingtiku.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;
import com.sytatia.xingtiku.R;

class ChannelViewHolder extends RecyclerView.ViewHolder {
	final IPageNavigator pageNavigator;
	private final RelativeLayout container;
	private final ImageView image;
	private final TextView title;

	public ChannelViewHolder(ViewGroup parent, IPageNavigator pageNavigator) {
		// Inflating with a null root leaves the item without layout params, so RecyclerView asks
		// the layout manager for defaults, which gives the quarter-width tiles.
		super(View.inflate(parent.getContext(), R.layout.sh_item_news_fgt_button, null));
		org.apache.commons.lang3.Validate.notNull(pageNavigator);
		this.pageNavigator=pageNavigator;
		container = (RelativeLayout) itemView.findViewById(R.id.rl_button);
		image = (ImageView) itemView.findViewById(R.id.iv_image);
		title = (TextView) itemView.findViewById(R.id.tv_text);
	}

	void bind(final NewsPageBean.ChannelsBean channelsBean, String basePath) {
		// The icon URL is the base path with the channel's image path appended; the same drawable
		// shows while loading and on failure.
		String url = basePath + channelsBean.getImg();
		Picasso.get()
				.load(url)
				.error(R.drawable.sh_loading_circle_photo)
				.placeholder(R.drawable.sh_loading_circle_photo)
				.fit()
				.into(image);
		title.setText(channelsBean.getTitle());
		// A new listener on each bind keeps a recycled holder pointing at its current channel.
		container.setOnClickListener(new ChannelClickListener(this,channelsBean));
	}

}
