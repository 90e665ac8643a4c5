// Stand-in for the CC live SDK's chat message (com.bokecc.sdk.mobile.live.pojo.ChatMessage).
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String userName;
    private final String userRole;
    private final String message;

    public ChatMessage(String userName, String userRole, String message) {
        this.userName = userName;
        this.userRole = userRole;
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    /** "student" for viewers, "teacher" (or another role) for the room's staff. */
    public String getUserRole() {
        return userRole;
    }

    public String getMessage() {
        return message;
    }
}
