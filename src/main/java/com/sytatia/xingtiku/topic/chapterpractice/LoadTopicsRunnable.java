/*
 * Runs on the disk executor. It fetches the topic units for the current user and product and flags
 * the chapter whose record has the latest end time. It then posts the list and that chapter's
 * position to the main thread through ShowTopicsRunnable.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;

import java.util.List;

class LoadTopicsRunnable implements Runnable {
    final ChapterPracticePresenter presenter;

    LoadTopicsRunnable(ChapterPracticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        List<TopicUnit> topicUnitList = presenter.topicDataBridge.getTopicUnit(
                presenter.getContext(),
                presenter.appInfoBridge.getUserInfo().getUsername(),
                0,
                presenter.appInfoBridge.getProductInfo().getProductType()
        );
        TopicRecord record = presenter.findLatestRecord(topicUnitList);
        boolean hasLastRecord = false;
        int groupPosition = 0;
        int childPosition = 0;
        for (int i = 0; i < topicUnitList.size(); i++) {
            for (int j = 0; j < topicUnitList.get(i).getSections().size(); j++) {
                TopicUnit.TopicChapter topicChapter = topicUnitList.get(i).getSections().get(j);
                TopicRecord topicRecord = topicChapter.getDoTopicInfo();
                // 设置topicChapter中最后一次试题
                if (topicRecord != null && record.getEndTime() == topicRecord.getEndTime()) {
                    topicUnitList.get(i).getSections().get(j).setLastTopicRecord(true);
                    groupPosition = i;
                    childPosition = j;
                    hasLastRecord = true;
                }
            }
        }
        AppExecutors.mainHandler().post(new ShowTopicsRunnable(this, topicUnitList, hasLastRecord, groupPosition, childPosition));
    }
}
