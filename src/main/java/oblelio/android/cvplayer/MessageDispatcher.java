package oblelio.android.cvplayer;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

/**
 * Runs each message with the callback registered for its code; unknown codes are not handled.
 */
abstract class MessageDispatcher implements Handler.Callback {
    private final SparseArray<MessageCallback> callbacks = new SparseArray<>();
    private PlayerListener playerListener;

    final void register(int code, MessageCallback callback) {
        callbacks.put(code, callback);
    }

    @Override
    public boolean handleMessage(Message msg) {
        MessageCallback callback = callbacks.get(msg.what);
        return callback != null && callback.handleMessage(msg);
    }

    /**
     * Sends out, carrying the arguments, object and data of in.
     */
    final void dispatch(Message out, Message in) {
        out.arg1 = in.arg1;
        out.arg2 = in.arg2;
        out.obj = in.obj;
        out.setData(in.peekData() == null ? null : new android.os.Bundle(in.getData()));
        out.sendToTarget();
    }

    /**
     * Sends code to the engine (same as the store's dispatchMessage).
     */
    final void dispatchToEngine(int code, Message in) {
        ((PlayerStateStore) this).dispatchMessage(code, in);
    }

    final PlayerListener getPlayerListener() {
        return playerListener;
    }

    interface PlayerListener {
        void onPlay();

        void onPause();

        void onSeek(long position);
    }
}
