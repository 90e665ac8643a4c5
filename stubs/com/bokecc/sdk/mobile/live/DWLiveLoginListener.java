// Stand-in for the CC live SDK's login callback (com.bokecc.sdk.mobile.live.DWLiveLoginListener).
// Called on DWLive's worker thread.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

public interface DWLiveLoginListener {

    void onLogin(RoomInfo roomInfo);

    void onException(Exception e);
}
