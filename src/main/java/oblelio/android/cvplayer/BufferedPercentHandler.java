/*
 * Passes every received message unchanged to the store's UI side under code 14 and always reports
 * it as handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class BufferedPercentHandler implements MessageCallback {
    final PlayerStateStore target;
    BufferedPercentHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(14, message); return true; }
}
