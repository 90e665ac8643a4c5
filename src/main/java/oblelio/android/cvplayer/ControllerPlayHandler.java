/*
 * Notifies the optional player listener of play, then forwards the message to the store under the
 * PLAY worker code. A null listener skips only the notification.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class ControllerPlayHandler implements MessageCallback {
    final PlayerStateStore store;

    ControllerPlayHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (store.getPlayerListener() != null) {
            store.getPlayerListener().onPlay();
        }
        store.dispatchMessage(MediaPlayerCore.WorkerMessages.PLAY, msg);
        return true;
    }
}
