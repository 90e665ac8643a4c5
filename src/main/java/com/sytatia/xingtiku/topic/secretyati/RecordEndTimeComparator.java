/*
 * Orders answer records by end time ascending and treats a null record as end time 0. For example,
 * null against a record ending at 5 compares 0 with 5 and returns a negative value.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.Comparator;

class RecordEndTimeComparator implements Comparator<TopicRecord> {

    final AccuratePresenter presenter;

    RecordEndTimeComparator(AccuratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(TopicRecord lhs, TopicRecord rhs) {
        return Long.valueOf((lhs != null) ? lhs.getEndTime() : 0L)
                .compareTo((rhs != null) ? (rhs.getEndTime()) : 0L);
    }
}
