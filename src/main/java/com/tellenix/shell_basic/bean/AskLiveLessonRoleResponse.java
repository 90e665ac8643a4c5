package com.tellenix.shell_basic.bean;

/** The user's right to a live lesson: ret -1 refused, 0 trial (pay {@link #getFee()}), 1 allowed. */
public class AskLiveLessonRoleResponse {
    private int ret;
    private String msg;
    private double fee;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public double getFee() {
        return fee;
    }
}
