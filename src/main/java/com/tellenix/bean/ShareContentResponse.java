package com.tellenix.bean;

/** What to share for an invitation code. */
public class ShareContentResponse {
    public int code;
    public String title;
    public String content;
    public String url;
}
