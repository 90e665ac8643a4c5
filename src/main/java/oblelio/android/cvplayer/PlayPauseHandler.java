package oblelio.android.cvplayer;

import android.os.Message;

class PlayPauseHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayPauseHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be a Boolean: true sends 1001, false sends 1002, and a null throws on
        // unboxing.
        boolean playing = (boolean) (msg.obj);
        if (playing) {
            presenter.dispatchMessage(1001, msg);
        } else {
            presenter.dispatchMessage(1002, msg);
        }
        return true;
    }
}
