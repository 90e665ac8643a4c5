package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Forwards the message unchanged to the UI as code 2; always handled.
 */
class Event100Handler implements MessageCallback {
    final PlayerStateStore target;
    Event100Handler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(2, message); return true; }
}
