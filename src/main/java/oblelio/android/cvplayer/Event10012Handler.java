package oblelio.android.cvplayer;

import android.os.Message;

/**
 * The player's window got the focus back: play on.
 */
class Event10012Handler implements MessageCallback {
    final PlayerStateStore store;
    Event10012Handler(PlayerStateStore store) { this.store = store; }
    @Override public boolean handleMessage(Message message) { store.dispatchMessage(MediaPlayerCore.WorkerMessages.PLAY, message); return true; }
}
