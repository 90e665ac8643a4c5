package com.tellenix.entity;

/**
 * Answer to an SMS (or one-key) login: code "7847" VIP user, "27847" user, "405" phone bound to
 * another account (msg says which), anything else an error.
 */
public class SMSLoginResponse {
    private String code;
    private String msg;
    private String username;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUsername() {
        return username;
    }
}
