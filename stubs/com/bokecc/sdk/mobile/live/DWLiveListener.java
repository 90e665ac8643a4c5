// Stand-in for the CC live SDK's room event listener (com.bokecc.sdk.mobile.live.DWLiveListener).
// DWLive calls it on its own worker thread, never on the main thread.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.pojo.ChatMessage;

public interface DWLiveListener {

    /** The room's live state changed (also reported once after the play params are set). */
    void onLiveStatus(DWLive.PlayStatus status);

    /** A public chat message of the room, the viewer's own ones included. */
    void onPublicChatMessage(ChatMessage message);
}
