/*
 * Dialog button handler that plays the stored live item's replay through the fragment's
 * playReplay. It ignores which button was pressed, so any button it is attached to does the same.
 */
package com.sytatia.xingtiku.live;

import android.content.DialogInterface;

import com.tellenix.shell_basic.bean.LivePageBean;

class LiveItemPlaybackListener implements DialogInterface.OnClickListener {
    final LiveFragment fragment;
    final LivePageBean.LiveItemBean item;

    LiveItemPlaybackListener(LiveFragment liveFragment, LivePageBean.LiveItemBean liveItemBean) {
        this.fragment = liveFragment;
        this.item = liveItemBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.playReplay(this.item);
    }
}
