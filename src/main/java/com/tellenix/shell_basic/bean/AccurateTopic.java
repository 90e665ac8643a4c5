/*
 * Gson-shaped model of a product's accurate-forecast papers: a price, a list of units, and
 * chapters inside each unit. A chapter's total, record and last-record flag are transient, so they
 * come neither from the JSON nor from Java serialization. The caller fills them through the
 * setters after loading, and they are lost when the object is serialized.
 */
package com.tellenix.shell_basic.bean;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.io.Serializable;
import java.util.List;

/**
 * The accurate-forecast papers (精准押题) of a product: their price, their units of chapters, and
 * whether the user bought them (isvip8).
 */
public class AccurateTopic implements Serializable {
    private PriceBean price;
    /**
     * Stays null if the answer has no such list.
     */
    private List<Unit> charpters;
    private boolean isvip8;

    public PriceBean getPrice() {
        return price;
    }

    public List<Unit> getCharpters() {
        return charpters;
    }

    public boolean isIsvip8() {
        return isvip8;
    }

    public static class PriceBean implements Serializable {
        private String id;
        private String name;
        private double price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }

    public static class Unit implements Serializable {
        private String charpterName;
        private List<Chapter> list;

        public String getCharpterName() {
            return charpterName;
        }

        public List<Chapter> getList() {
            return list;
        }

        public static class Chapter implements Serializable {
            private int charpterId;
            private String charpterName;
            /**
             * Transient fields are skipped by Gson and by Java serialization. They start at 0,
             * null or false until a setter fills them.
             */
            private transient int total;
            private transient TopicRecord doTopicInfo;
            private transient boolean lastTopicRocord;

            public int getCharpterId() {
                return charpterId;
            }

            public String getCharpterName() {
                return charpterName;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /** The user's record of this chapter, as the record type the caller reads. */
            @SuppressWarnings("unchecked")
            public <T extends TopicRecord> T getDoTopicInfo() {
                // The unchecked cast is not checked here. If the stored record is not of the type
                // the caller asks for, the ClassCastException surfaces at the caller's assignment.
                // The result is null until setDoTopicInfo has been called.
                return (T) doTopicInfo;
            }

            public void setDoTopicInfo(TopicRecord doTopicInfo) {
                this.doTopicInfo = doTopicInfo;
            }

            public boolean isLastTopicRocord() {
                return lastTopicRocord;
            }

            public void setLastTopicRocord(boolean lastTopicRocord) {
                this.lastTopicRocord = lastTopicRocord;
            }
        }
    }
}
