package oblelio.android.cvplayer;

import android.os.Message;

class SeekHandler implements MessageCallback {
    final PlayerStateStore presenter;

    SeekHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be an Integer play item index, not a time position.
        presenter.loadAndPlay(msg, (int) msg.obj, false, true, false);
        return true;
    }
}
