/*
 * Dialog button listener that starts the purchase of the lesson it was created with by calling the
 * fragment's onBuyClick. The pressed button index is ignored, so any button it is attached to
 * triggers the purchase.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveOrderClickListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean bean;

    LiveOrderClickListener(LiveFragment fragment, LivePageBean.LiveItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onBuyClick(bean);
    }
}
