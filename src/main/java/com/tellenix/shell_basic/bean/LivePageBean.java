/*
 * Gson-shaped model of one week of the live timetable. Each LiveItemBean is a lesson from the
 * server or a month divider row built locally. A lesson gets its LiveStatus from
 * ensureTeachCastStatus, which compares the current time with the lesson's start and end. Before
 * the start it also checks the lesson id against the page's classIds. The transient month,
 * viewType and monthLastItem fields hold list-row data that the JSON never fills.
 */
package com.tellenix.shell_basic.bean;

import java.util.Arrays;
import java.util.List;

/** One week of the live timetable, with the test topics of the lessons and the lessons booked. */
public class LivePageBean {
    private String basepath;
    /** Ids of the lessons the user has booked, comma separated. */
    private String classIds;
    private List<LiveTestTopicBean> kslist;
    private List<LiveItemBean> list;

    public String getBasepath() {
        return basepath;
    }

    public String getClassIds() {
        return classIds;
    }

    public List<LiveTestTopicBean> getKslist() {
        return kslist;
    }

    public List<LiveItemBean> getList() {
        return list;
    }

    /**
     * Lets the caller replace the lesson list, for example with one that has divider rows mixed
     * in.
     */
    public void setList(List<LiveItemBean> list) {
        this.list = list;
    }

    public enum LiveStatus {
        NOT_ORDER, ORDERED, LIVING, PLAY_BACK_PREPARING, PLAY_BACK_READY
    }

    public static class LiveTestTopicBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class LiveItemBean {
        private int id;
        private String title;
        private long startTime;
        private long endTime;
        private String teacherImg;
        private String teacherName;
        private int appointNum;
        private int role;
        private String url;
        private String surl;
        private String stitle;
        private String sdesc;
        private String address;
        /**
         * Its presence decides whether an ended lesson counts as having a ready replay.
         */
        public String recordId;
        private boolean hasPermission;
        public String baseUrl;
        private String recommendEverstarPriceId;
        private LiveTestTopicBean liveTestTopicBean;
        private LiveStatus teachCastStatus;
        /**
         * Not read from the JSON or written by Gson: these fields default to null, 0 and false
         * unless the caller sets them.
         */
        private transient String month;
        private transient int viewType;
        private transient boolean monthLastItem;

        public LiveItemBean() {
        }

        /** A month divider row. */
        public LiveItemBean(String month) {
            // A divider carries only its month label: id, times and status keep their defaults.
            this.month = month;
        }

        /** Works out the lesson's state from the time, the booked ids and whether a replay exists. */
        public void ensureTeachCastStatus(String classIds) {
            // startTime and endTime are compared with epoch milliseconds, so they must be in the
            // same unit.
            long now = System.currentTimeMillis();
            if (now < startTime) {
                // Booked ids must match exactly, piece by piece. With classIds "12,34", lesson 34
                // is ORDERED, while lesson 3 is NOT_ORDER and so is any id next to a space, such
                // as " 34". A null classIds means nothing is booked.
                boolean ordered = classIds != null && Arrays.asList(classIds.split(",")).contains(String.valueOf(id));
                teachCastStatus = ordered ? LiveStatus.ORDERED : LiveStatus.NOT_ORDER;
            } else if (now <= endTime) {
                teachCastStatus = LiveStatus.LIVING;
            } else {
                // After the end, a null or empty recordId gives PLAY_BACK_PREPARING, and any other
                // value gives PLAY_BACK_READY.
                teachCastStatus = recordId == null || recordId.isEmpty() ? LiveStatus.PLAY_BACK_PREPARING : LiveStatus.PLAY_BACK_READY;
            }
        }

        /**
         * Null until ensureTeachCastStatus runs, unless the JSON carries a matching status name.
         */
        public LiveStatus getTeachCastStatus() {
            return teachCastStatus;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public int getAppointNum() {
            return appointNum;
        }

        public int getRole() {
            return role;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSurl() {
            return surl;
        }

        public void setSurl(String surl) {
            this.surl = surl;
        }

        public String getStitle() {
            return stitle;
        }

        public String getSdesc() {
            return sdesc;
        }

        public String getAddress() {
            return address;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public String getRecommendEverstarPriceId() {
            return recommendEverstarPriceId;
        }

        public void setRecommendEverstarPriceId(String recommendEverstarPriceId) {
            this.recommendEverstarPriceId = recommendEverstarPriceId;
        }

        public LiveTestTopicBean getLiveTestTopicBean() {
            return liveTestTopicBean;
        }

        public void setLiveTestTopicBean(LiveTestTopicBean liveTestTopicBean) {
            this.liveTestTopicBean = liveTestTopicBean;
        }

        public String getMonth() {
            return month;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public boolean isMonthLastItem() {
            return monthLastItem;
        }

        public void setMonthLastItem(boolean monthLastItem) {
            this.monthLastItem = monthLastItem;
        }
    }
}
