/*
 * Reloads the current item at its own index, passing the message's Boolean as the fourth
 * loadAndPlay argument; with no current item, nothing is loaded.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PlayTypeHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayTypeHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        PlayItem playItem = presenter.getCurrentVideo();
        if (playItem != null) {
            // msg.obj must be a Boolean; a null throws on unboxing.
            presenter.loadAndPlay(msg,
                    playItem.index,
                    false,
                    (boolean) (msg.obj),
                    false);
        }
        return true;
    }

}
