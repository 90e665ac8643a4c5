package com.tellenix.bokecc_live_new.activity;

import android.view.View;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

import java.util.Collections;

/**
 * Carries the room's events from the SDK's thread to the screen: the live state in the status
 * line, and each chat message into the chat panel and the danmu.
 */
class LiveEventListener implements DWLiveListener {
    final LiveActivity activity;

    LiveEventListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLiveStatus(final DWLive.PlayStatus status) {
        activity.runOnUiThread(() -> {
            if (status == DWLive.PlayStatus.PLAYING) {
                activity.tvLiveStatus.setVisibility(View.GONE);
                return;
            }
            activity.rlLoading.setVisibility(View.GONE);
            activity.tvLiveStatus.setVisibility(View.VISIBLE);
            activity.tvLiveStatus.setText(status == DWLive.PlayStatus.ENDED ? "直播已结束" : "直播未开始");
            activity.isPlayable = false;
            activity.resetPlayback();
        });
    }

    @Override
    public void onPublicChatMessage(final ChatMessage message) {
        activity.runOnUiThread(() -> {
            activity.chatLayoutController.addChatMessage(message);
            activity.mDanMuView.show(Collections.singletonList(activity.createDanmu(message)));
        });
    }
}
