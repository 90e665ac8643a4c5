/*
 * Passes each message unchanged to the store's UI side under code 12 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PositionHandler implements MessageCallback {
    final PlayerStateStore target;
    PositionHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(12, message); return true; }
}
