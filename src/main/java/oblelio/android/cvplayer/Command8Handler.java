package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Forwards every message to the state store under code 1008.
 */
class Command8Handler implements MessageCallback {
    final PlayerStateStore presenter;
    Command8Handler(PlayerStateStore presenter) { this.presenter = presenter; }
    @Override public boolean handleMessage(Message msg) { presenter.dispatchMessage(1008, msg); return true; }
}
