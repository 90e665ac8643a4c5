/*
 * Opens the detail page for one news item, passing its id as a string, so 42 becomes "42", with
 * the holder's item view supplying the Context.
 */
package com.sytatia.xingtiku.news;

import android.view.View;

import com.tellenix.shell_basic.bean.NewsPageBean;

class NewsItemClickListener implements View.OnClickListener {
    final NewsViewHolder holder;
    final NewsPageBean.NewsItemBean newsItemBean;

    NewsItemClickListener(NewsViewHolder holder, NewsPageBean.NewsItemBean newsItemBean) {
        this.holder = holder;
        this.newsItemBean = newsItemBean;
    }

    @Override
    public void onClick(View v) {
        holder.pageNavigator.startNewsDetail(holder.itemView.getContext(), String.valueOf(newsItemBean.getId()));
    }
}
