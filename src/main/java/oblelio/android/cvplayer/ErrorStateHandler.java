/*
 * Message callback that forwards every message it gets to the state store under code 1011 and
 * reports it handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class ErrorStateHandler implements MessageCallback {
    final PlayerStateStore presenter;

    ErrorStateHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        presenter.dispatchMessage(1011, msg);
        return true;
    }
}
