/*
 * Passes each message unchanged to the store's UI side under code 19 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class SubtitleHandler implements MessageCallback {
    final PlayerStateStore target;
    SubtitleHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(19, message); return true; }
}
