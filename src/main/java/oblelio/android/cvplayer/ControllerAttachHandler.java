/*
 * Handles an attach request by forwarding the message to the store under the ATTACH_OUTPUTS worker
 * code, which is the code on which MediaPlayerCore rebinds its outputs.
 */
package oblelio.android.cvplayer;

import android.os.Message;

class ControllerAttachHandler implements MessageCallback {
    final PlayerStateStore store;

    ControllerAttachHandler(PlayerStateStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message msg) {
        store.dispatchMessage(MediaPlayerCore.WorkerMessages.ATTACH_OUTPUTS, msg);
        return true;
    }
}
