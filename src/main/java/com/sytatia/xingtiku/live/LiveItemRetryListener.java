/*
 * Dialog button handler that calls the fragment's onBuyClick with the stored live item. Its body
 * matches LiveItemConfirmListener, so both buttons lead down the same purchase path.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveItemRetryListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean item;

    LiveItemRetryListener(LiveFragment liveFragment, LivePageBean.LiveItemBean liveItemBean) {
        this.fragment = liveFragment;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onBuyClick(this.item);
    }
}
