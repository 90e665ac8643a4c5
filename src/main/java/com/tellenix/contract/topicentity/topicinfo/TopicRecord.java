package com.tellenix.contract.topicentity.topicinfo;

import java.io.Serializable;

/** Progress through one chapter or test: the page last shown and when answering last stopped. */
public class TopicRecord implements Serializable {
    protected int position;
    protected long endTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
