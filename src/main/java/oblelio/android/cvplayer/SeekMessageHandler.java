/*
 * Clears everything pending on the store's UI handler, then forwards the seek. The listener is
 * told the target position, read as a Long from msg.obj, after dispatch.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class SeekMessageHandler implements MessageCallback {
    final PlayerStateStore store;

    SeekMessageHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        store.uiHandler.removeCallbacksAndMessages(null);

        store.dispatchMessage(MediaPlayerCore.WorkerMessages.SEEK, msg);
        if (store.getPlayerListener() != null) {
            store.getPlayerListener().onSeek((Long) msg.obj);
        }
        return true;
    }
}
