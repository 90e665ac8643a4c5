/*
 * Clears every pending UI callback and message before forwarding RELEASE to the main handler, so
 * UI updates already queued are dropped; returns true to mark the message handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

/**
 * 处理释放指令：移除UI消息，并把1010(释放)消息派发给主控制器
 */
class ReleaseMessageHandler implements MessageCallback {
    final PlayerStateStore store;

    ReleaseMessageHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message inMsg) {
        // 移除UI消息
        store.uiHandler.removeCallbacksAndMessages(null);
        store.dispatchMessage(MediaPlayerCore.WorkerMessages.RELEASE, inMsg);
        return true;
    }
}
