/*
 * Click handler for one channel tile, routing to the exam-reminder page or to a channel list
 * depending on the bound channel.
 */
package com.sytatia.xingtiku.news;

import android.view.View;

import com.tellenix.shell_basic.bean.NewsPageBean;

class ChannelClickListener implements View.OnClickListener {
    final ChannelViewHolder holder;
    final NewsPageBean.ChannelsBean channelsBean;

    ChannelClickListener(ChannelViewHolder holder, NewsPageBean.ChannelsBean channelsBean) {
        this.holder = holder;
        this.channelsBean = channelsBean;
    }

    @Override
    public void onClick(View v) {
        if (channelsBean.isExamRemind()) {
            holder.pageNavigator.start_kaoshitixing(holder.itemView.getContext());
        } else {
            // The channel id is passed as a string, so an id of 12 becomes "12"; the holder's item
            // view supplies the Context.
            holder.pageNavigator.startNewsChannel(holder.itemView.getContext(), String.valueOf(channelsBean.getId()), channelsBean.getTitle());
        }

    }
}
