package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Forwards the message unchanged to the UI as code 20; always handled.
 */
class FirstFrameHandler implements MessageCallback {
    final PlayerStateStore target;
    FirstFrameHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(20, message); return true; }
}
