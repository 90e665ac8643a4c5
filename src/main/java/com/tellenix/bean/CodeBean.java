package com.tellenix.bean;

/** A result code with a message and an optional text payload. */
public class CodeBean {
    public int code;
    public String msg;
    public String data;
}
