/*
 * Passes each message unchanged to the store's UI side under code 22 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class Message22Handler implements MessageCallback {
    final PlayerStateStore target;
    Message22Handler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(22, message); return true; }
}
