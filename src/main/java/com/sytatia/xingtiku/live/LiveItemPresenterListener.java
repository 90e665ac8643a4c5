/*
 * Dialog button handler that reports the stored live item to the presenter's onLiveItemSelected.
 * It reads the fragment's presenter field directly, so that field must be injected before the
 * dialog is clicked.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveItemPresenterListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean item;

    LiveItemPresenterListener(LiveFragment liveFragment, LivePageBean.LiveItemBean liveItemBean) {
        this.fragment = liveFragment;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.presenter.onLiveItemSelected(this.item);
    }
}
