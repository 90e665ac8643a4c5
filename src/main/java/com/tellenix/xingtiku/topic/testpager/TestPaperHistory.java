/*
 * Serializable holder for a history response: past papers, seven-day points pairing a right-answer
 * count with a date string, a join count and an accuracy. HistoryListLoadSubscriber turns these
 * into the view's summary text and lists.
 */
package com.tellenix.xingtiku.topic.testpager;

import java.io.Serializable;
import java.util.List;

public class TestPaperHistory implements Serializable {
    private int code;
    private List<ListBean> list;
    private List<SevenDayBean> sevenDay;
    private int joinCount;
    private int accuracy;

    public List<ListBean> getList() {
        return list;
    }

    public List<SevenDayBean> getSevenDay() {
        return sevenDay;
    }

    public int getJoinCount() {
        return joinCount;
    }

    /** Percent. */
    public int getAccuracy() {
        return accuracy;
    }

    /**
     * Adds a rate, a ranking and a duration text to the shared TestPaperItemBean fields.
     */
    public static class ListBean extends TestPaperItemBean {
        private double rate;
        private int ranking;
        private String durationText;

        public double getRate() {
            return rate;
        }

        public int getRanking() {
            return ranking;
        }

        public String getDurationText() {
            return durationText;
        }
    }

    public static class SevenDayBean implements Serializable {
        private int rights;
        private String riqi;

        public int getRights() {
            return rights;
        }

        public String getRiqi() {
            return riqi;
        }
    }
}
