/*
 * Orders topic records by end time, earliest first.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.Comparator;

class EndTimeComparator implements Comparator<TopicRecord> {
    final PracticeTestPresenter presenter;

    EndTimeComparator(PracticeTestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(TopicRecord first, TopicRecord second) {
        // A null record counts as end time zero, so it sorts before any record with a positive end
        // time; end times of 5 and 9 compare as negative, so the first comes first.
        return Long.valueOf(first == null ? 0L : first.getEndTime()).compareTo(second == null ? 0L : second.getEndTime());
    }
}
