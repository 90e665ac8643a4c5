package oblelio.android.cvplayer;

import android.os.Message;

class LoadVideoHandler implements MessageCallback {
    final PlayerStateStore target;
    LoadVideoHandler(PlayerStateStore target) { this.target = target; }
    @Override
    public boolean handleMessage(Message message) {
        // arg1 carries the play list index. obj must be a non-null Boolean; a null throws on
        // unboxing.
        int index = message.arg1;
        boolean isFirst = ((Boolean) message.obj).booleanValue();
        target.loadAndPlay(message, index, isFirst, false, false);
        return true;
    }
}
