/*
 * Click handler for a list row. It passes the row's live item and the holder's root itemView to
 * the holder's listener, which is read at click time, so a listener replaced after binding is the
 * one called.
 */
package com.sytatia.xingtiku.live;

import android.view.View;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveItemViewClickListener implements View.OnClickListener {
    final LiveItemViewHolder holder;
    final LivePageBean.LiveItemBean item;

    LiveItemViewClickListener(LiveItemViewHolder liveItemViewHolder, LivePageBean.LiveItemBean liveItemBean) {
        this.holder = liveItemViewHolder;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(View view) {
        this.holder.listener.onItemClick(this.item, this.holder.itemView);
    }
}
