/*
 * Passes each message unchanged to the store's UI side under code 11 and always reports it as
 * handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class VideoSizeHandler implements MessageCallback {
    final PlayerStateStore target;
    VideoSizeHandler(PlayerStateStore target) { this.target = target; }
    @Override public boolean handleMessage(Message message) { target.sendUi(11, message); return true; }
}
