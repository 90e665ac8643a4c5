package com.tellenix.shell_basic.bean;

/** Today's daily training: whether it is open, whether the user took part, how many did. */
public class DailyTrainingInfo {
    private boolean enable;
    private boolean joined;
    private int todayJoinedCount;

    public boolean enable() {
        return enable;
    }

    public boolean userHasJoined() {
        return joined;
    }

    public int getTodayJoinedCount() {
        return todayJoinedCount;
    }
}
