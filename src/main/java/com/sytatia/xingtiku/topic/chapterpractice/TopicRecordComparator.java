/*
 * Orders topic records by end time, treating a null record as end time 0. For example, 1500
 * compared with 900 gives a positive result, so Collections.max picks the 1500 record.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.Comparator;

class TopicRecordComparator implements Comparator<TopicRecord> {
    final ChapterPracticePresenter presenter;

    TopicRecordComparator(ChapterPracticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(TopicRecord o1, TopicRecord o2) {
        Long time1 = o1 == null ? 0 : o1.getEndTime();
        Long time2 = o2 == null ? 0 : o2.getEndTime();
        return time1.compareTo(time2);
    }
}
