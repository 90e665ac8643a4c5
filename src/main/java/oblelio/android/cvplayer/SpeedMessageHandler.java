/*
 * Forwards a speed change under the SET_SPEED worker code, for which MediaPlayerCore reads msg.obj
 * as a Float speed.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class SpeedMessageHandler implements MessageCallback {
    final PlayerStateStore store;

    SpeedMessageHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        store.dispatchMessage(MediaPlayerCore.WorkerMessages.SET_SPEED, msg);
        return true;
    }
}
