package com.tellenix.bean;

/** Answer to a complaint / feedback: code 1 when it was stored. */
public class CompaintCode {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
