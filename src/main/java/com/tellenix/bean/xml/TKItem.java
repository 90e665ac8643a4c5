/*
 * A practice chapter or test paper in the chapter tree. id and name are fixed at construction, and
 * the question total and progress record are attached later.
 */
package com.tellenix.bean.xml;

import com.tellenix.bean.topicInfo.DoTopicInfo;

/** A practice chapter: its questions carry its id as chapter id. */
public class TKItem {
    final int id;
    final String name;
    /**
     * 0 until setTotal is called.
     */
    private int total;
    /**
     * null until a progress record is attached.
     */
    private DoTopicInfo doTopicInfo;

    public TKItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public DoTopicInfo getDoTopicInfo() {
        return doTopicInfo;
    }

    public void setDoTopicInfo(DoTopicInfo doTopicInfo) {
        this.doTopicInfo = doTopicInfo;
    }
}
