package com.tellenix.bean.xml;

/** A test paper: its questions carry its id as chapter id. */
public class Test extends TKItem {
    public Test(int id, String name) {
        super(id, name);
    }
}
