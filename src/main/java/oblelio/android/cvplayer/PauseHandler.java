/*
 * Handles pause in three steps: it notifies the optional listener, forwards the message under the
 * PAUSE worker code, then sends the same message to the worker again under the dispatcher's
 * MSG_PROGRESS code.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class PauseHandler implements MessageCallback {

    final PlayerStateStore store;

    PauseHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (store.getPlayerListener() != null) {
            store.getPlayerListener().onPause();
        }
        store.dispatchMessage(MediaPlayerCore.WorkerMessages.PAUSE, msg);
        store.sendWorker(PlayerEventDispatcher.MessageCodes.MSG_PROGRESS, msg);
        return true;
    }
}
