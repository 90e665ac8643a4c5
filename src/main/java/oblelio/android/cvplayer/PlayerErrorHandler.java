/*
 * Passes each message unchanged to the store's UI side under code 5 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PlayerErrorHandler implements MessageCallback {
    final PlayerStateStore target;
    PlayerErrorHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(5, message); return true; }
}
