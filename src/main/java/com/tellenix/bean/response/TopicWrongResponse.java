package com.tellenix.bean.response;

import java.util.List;

/** The user's wrong questions as kept on the server; code 200 means ok. */
public class TopicWrongResponse {
    public int code;
    public List<TopicWrongItem> wrongs;

    public static class TopicWrongItem {
        public int id;
    }
}
