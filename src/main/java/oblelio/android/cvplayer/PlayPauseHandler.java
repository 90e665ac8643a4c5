package oblelio.android.cvplayer;

import android.os.Message;

class PlayPauseHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayPauseHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be a Boolean: true sends PLAY, false sends PAUSE, and a null throws on
        // unboxing.
        boolean playing = (boolean) (msg.obj);
        if (playing) {
            presenter.dispatchMessage(MediaPlayerCore.WorkerMessages.PLAY, msg);
        } else {
            presenter.dispatchMessage(MediaPlayerCore.WorkerMessages.PAUSE, msg);
        }
        return true;
    }
}
