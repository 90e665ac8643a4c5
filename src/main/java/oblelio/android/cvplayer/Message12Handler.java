package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Forwards the message unchanged to the UI as code 12; always handled.
 */
class Message12Handler implements MessageCallback {
    final PlayerStateStore target;
    Message12Handler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(12, message); return true; }
}
