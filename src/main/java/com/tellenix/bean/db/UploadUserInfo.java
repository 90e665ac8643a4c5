package com.tellenix.bean.db;

/** A change to a favourite or note waiting to be uploaded. */
public class UploadUserInfo {
    public final int topicId;
    public final int kind;
    public final int action;
    public final String content;
    public final long time;

    public UploadUserInfo(int topicId, int kind, int action, String content, long time) {
        this.topicId = topicId;
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.time = time;
    }
}
