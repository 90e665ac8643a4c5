/*
 * Hands each message to the store under the engine's PAUSE code and always reports it as handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

/**
 * The player's window lost the focus: pause.
 */
class FocusLostHandler implements MessageCallback {
    final PlayerStateStore store;
    FocusLostHandler(PlayerStateStore store) { this.store = store; }
    @Override public boolean handleMessage(Message message) { store.dispatchMessage(MediaPlayerCore.WorkerMessages.PAUSE, message); return true; }
}
