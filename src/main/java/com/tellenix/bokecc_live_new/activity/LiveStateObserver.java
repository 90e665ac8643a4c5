package com.tellenix.bokecc_live_new.activity;

import androidx.lifecycle.Observer;

import com.tellenix.contract.util.ToastUtil;

/**
 * Builds the room's views once the viewer is in the room; a refused login leaves the room.
 */
class LiveStateObserver implements Observer<LiveViewModel.LiveState> {
    final LiveActivity activity;

    LiveStateObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LiveViewModel.LiveState liveState) {
        if (liveState == LiveViewModel.LiveState.LOGGED_IN) {
            if (activity.portaitViewManager == null) {
                activity.initView();
            }
        } else {
            ToastUtil.show(activity, "进入直播间失败");
            activity.finish();
        }
    }
}
