/*
 * Sets the name from each RoomInfo delivered by the view model onto the portrait and landscape
 * managers. Both managers must already exist, or the call fails.
 */
package com.tellenix.bokecc_live_new.activity;

import androidx.lifecycle.Observer;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

/**
 * Shows the room's title in both orientations.
 */
class LiveInfoObserver implements Observer<RoomInfo> {
    final LiveActivity activity;

    LiveInfoObserver(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(RoomInfo roomInfo) {
        activity.portaitViewManager.setTitle(roomInfo.getName());
        activity.landscapeViewManager.setTitle(roomInfo.getName());
    }
}
