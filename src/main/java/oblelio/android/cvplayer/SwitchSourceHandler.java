/*
 * Reloads the current item at its own index with the last loadAndPlay flag set to true. With no
 * current item nothing is loaded, though the message is still reported handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class SwitchSourceHandler implements MessageCallback {
    final PlayerStateStore presenter;

    SwitchSourceHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        PlayItem playItem = presenter.getCurrentVideo();
        if (playItem != null) {
            presenter.loadAndPlay(msg, playItem.index, false, false, true);
        }
        return true;
    }

}
