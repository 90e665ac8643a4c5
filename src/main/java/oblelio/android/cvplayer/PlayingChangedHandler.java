package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Forwards the message unchanged to the UI as code 2; always handled.
 */
class PlayingChangedHandler implements MessageCallback {
    final PlayerStateStore target;
    PlayingChangedHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(2, message); return true; }
}
