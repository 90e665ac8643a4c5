// Stand-in for the CC live SDK's room description (com.bokecc.sdk.mobile.live.pojo.RoomInfo): what the
// room login answers.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String name;

    public RoomInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
