/*
 * Passes each message unchanged to the store's UI side under code 6 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class Message6Handler implements MessageCallback {
    final PlayerStateStore target;
    Message6Handler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(6, message); return true; }
}
