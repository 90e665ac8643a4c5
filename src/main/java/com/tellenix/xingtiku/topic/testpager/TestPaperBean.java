/*
 * Serializable holder for a daily paper response: the paper list, a base path, prizes and a
 * last-result record. DailyPaperSubscriber treats a null bean or an empty list as having no
 * papers.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class TestPaperBean implements Serializable {
    private int code;
    private String basepath;
    private List<ListBean> list;
    private List<PrizesBean> prizes;
    private LastrBean lastr;

    public List<ListBean> getList() {
        return list;
    }

    public String getBasepath() {
        return basepath;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public LastrBean getLastr() {
        return lastr;
    }

    /**
     * Gson skips transient fields, so each item's cached doTopicInfo is left out of the JSON.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Adds nothing, so each paper item carries only the fields of TestPaperItemBean.
     */
    public static class ListBean extends TestPaperItemBean {
    }

    public static class PrizesBean implements Serializable {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }

    public static class LastrBean implements Serializable {
        private int goal;
        private String prize;

        public int getGoal() {
            return goal;
        }

        /** The id of the prize won last, 0 when none. */
        public int getPrize() {
            // Blank and non-numeric text both yield 0: "7" gives 7, and "x7" gives 0.
            try {
                return prize == null || prize.isEmpty() ? 0 : Integer.parseInt(prize);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
