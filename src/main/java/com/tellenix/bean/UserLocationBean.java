package com.tellenix.bean;

/** The region the server places the user in. */
public class UserLocationBean {
    public int code;
    public String province;
    public String city;
}
