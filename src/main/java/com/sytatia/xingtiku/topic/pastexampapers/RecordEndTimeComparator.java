/*
 * Orders TopicRecords by end time in ascending order so findLatestRecord can pick the maximum with
 * Collections.max.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.topicentity.topicinfo.TopicRecord;

import java.util.Comparator;

class RecordEndTimeComparator implements Comparator<TopicRecord> {
    final PastExamPapersPresenter presenter;

    RecordEndTimeComparator(PastExamPapersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(TopicRecord o1, TopicRecord o2) {
        // 空记录按结束时间 0 处理
        return Long.valueOf(o1 == null ? 0L : o1.getEndTime())
                .compareTo(Long.valueOf(o2 != null ? o2.getEndTime() : 0L));
    }

}
