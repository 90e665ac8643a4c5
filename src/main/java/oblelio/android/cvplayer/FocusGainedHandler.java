package oblelio.android.cvplayer;

import android.os.Message;

/**
 * The player's window got the focus back: play on.
 */
class FocusGainedHandler implements MessageCallback {
    final PlayerStateStore store;
    FocusGainedHandler(PlayerStateStore store) { this.store = store; }
    @Override public boolean handleMessage(Message message) { store.dispatchMessage(MediaPlayerCore.WorkerMessages.PLAY, message); return true; }
}
