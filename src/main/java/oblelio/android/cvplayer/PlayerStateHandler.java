/*
 * Forwards every message to the state store under code 1009 and, unlike the sibling handlers,
 * returns false to its caller.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PlayerStateHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayerStateHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {

        presenter.dispatchMessage(1009, msg);
        return false;
    }
}
