package oblelio.android.cvplayer;

import android.os.Message;

class PlayerStateMessageHandler implements MessageCallback {
    final PlayerStateStore target;
    PlayerStateMessageHandler(PlayerStateStore target) { this.target = target; }
    @Override
    public boolean handleMessage(Message message) {
        // arg1 carries the minimum load time in ms. obj must be a non-null Boolean; a null throws
        // on unboxing.
        int minLoadMs = message.arg1;
        boolean mute = ((Boolean) message.obj).booleanValue();
        target.loadAndPlay(message, minLoadMs, mute, false, false);
        return true;
    }
}
