package oblelio.android.cvplayer;

import android.os.Message;

/**
 * Handles one message code of the player's state store.
 */
interface MessageCallback {
    boolean handleMessage(Message msg);
}
