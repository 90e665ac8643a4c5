/*
 * Dialog button handler that starts the purchase flow for the stored live item through the
 * fragment's onBuyClick. The which argument is ignored, so every button it is attached to acts
 * alike.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveItemConfirmListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean item;

    LiveItemConfirmListener(LiveFragment liveFragment, LivePageBean.LiveItemBean liveItemBean) {
        this.fragment = liveFragment;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onBuyClick(this.item);
    }
}
