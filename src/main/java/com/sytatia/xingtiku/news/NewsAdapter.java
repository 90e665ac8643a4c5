/*
 * Binds news items into list rows: each row holder receives the navigator when created, and every
 * bind passes the item plus the adapter's fixed keyword to the holder.
 */
package com.sytatia.xingtiku.news;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.shell_basic.bean.NewsPageBean;

import java.util.List;

import org.apache.commons.lang3.Validate;

public class NewsAdapter extends BaseQuickAdapter<NewsPageBean.NewsItemBean, NewsViewHolder> {
    final String keyword;
    final IPageNavigator navigator;

    /**
     * Keyword and navigator must be non-null, since Validate throws a NullPointerException
     * otherwise; the data list itself may be null.
     */
    public NewsAdapter(@Nullable List<NewsPageBean.NewsItemBean> data, String keyword, IPageNavigator navigator) {
        super(data);
        Validate.notNull(keyword);
        Validate.notNull(navigator);
        this.navigator = navigator;
        this.keyword = keyword;
    }

    @Override
    protected NewsViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent, navigator);
    }

    @Override
    protected void convert(NewsViewHolder helper, NewsPageBean.NewsItemBean item) {
        helper.bind(item, keyword);
    }
}
