/*
 * Retries by reloading the playlist's current index. The Boolean in msg.obj is passed through as
 * the third argument and both remaining flags as false.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class RetryHandler implements MessageCallback {
    final PlayerStateStore store;

    RetryHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        store.loadAndPlay(msg, store.playlist.getCurrentIndex(),
                ((Boolean) msg.obj), false, false);
        return true;
    }
}
