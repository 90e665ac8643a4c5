/*
 * Gson-shaped model of one page of the news tab. It holds news items and, where the answer
 * includes them, headlines and channels. Headlines share the item type's fields through
 * HeadlineBean. The getters return the lists as parsed, so a list the answer leaves out is null.
 */
package com.tellenix.shell_basic.bean;

import java.util.List;

/** One page of the news tab: the items, and on the first page the headlines and channels. */
public class NewsPageBean {
    private String basepath;
    private List<NewsItemBean> list;
    /**
     * Null on pages whose answer has no headlines or channels, so callers must check before use.
     */
    private List<HeadlineBean> headline;
    private List<ChannelsBean> channels;

    public String getBasepath() {
        return basepath;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    public List<HeadlineBean> getHeadline() {
        return headline;
    }

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public static class NewsItemBean {
        private int id;
        private String img;
        private String title;
        private String pdate;
        private String description;
        private int views;
        /** 0 text, 1 one picture, 2 video. */
        private int ztype;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getPdate() {
            return pdate;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The only setter on an item, so callers can rewrite the description after loading, for
         * example to shorten it.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        public int getViews() {
            return views;
        }

        public int getZtype() {
            return ztype;
        }
    }

    /**
     * Has no fields of its own: a headline parses exactly like a news item but is a separate type.
     */
    public static class HeadlineBean extends NewsItemBean {
    }

    public static class ChannelsBean {
        private int id;
        private String title;
        private String img;
        private boolean examRemind;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public boolean isExamRemind() {
            return examRemind;
        }
    }
}
