/*
 * Loads and plays the item at the index in msg.obj through the state store with only the fourth
 * loadAndPlay flag set, and always reports handled.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PlayAsAudioHandler implements MessageCallback {
    final PlayerStateStore presenter;

    PlayAsAudioHandler(PlayerStateStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be an Integer play item index.
        presenter.loadAndPlay(msg, (int) msg.obj, false, true, false);
        return true;
    }
}
