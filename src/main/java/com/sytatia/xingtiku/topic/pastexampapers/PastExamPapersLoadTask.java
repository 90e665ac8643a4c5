/*
 * Runs on a background thread to load the past-exam topic units and mark the most recently
 * finished test. It then posts the units and that test's position to the main thread for display.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;

import java.util.List;

class PastExamPapersLoadTask implements Runnable {
    final PastExamPapersPresenter presenter;

    PastExamPapersLoadTask(PastExamPapersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The units are fetched for the current username and product type with the literal
        // argument 2.
        List<TopicUnit> topicUnits = presenter.topicDataBridge.getTopicUnit(presenter.getContext(), presenter.appInfoBridge.getUserInfo().getUsername(), 2, presenter.appInfoBridge.getProductInfo().getProductType());
        // Returns null only when no test has a record. In that case every topicRecord1 below is
        // also null, so the getEndTime call on topicRecord is never reached.
        TopicRecord topicRecord = presenter.findLatestRecord(topicUnits);
        boolean isResult = false;
        int unitIndex = 0;
        int testIndex = 0;
        for (int i = 0; i < topicUnits.size(); i++) {
            for (int j = 0; j < topicUnits.get(i).getTests().size(); j++) {
                TopicRecord topicRecord1 = topicUnits.get(i).getTests().get(j).getDoTopicInfo();
                // 获取上次做题记录，然后标记上次做的题目记录 用于特殊标记上次做的题目
                if (topicRecord1 != null && topicRecord.getEndTime() == topicRecord1.getEndTime()) {
                    topicUnits.get(i).getTests().get(j).setLastTopicRecord(true);
                    isResult = true;
                    unitIndex = i;
                    testIndex = j;
                }
            }
        }
        // The list is handed to the main handler because view updates must run on the UI thread.
        AppExecutors.mainHandler().post(new ShowPapersRunnable(this, topicUnits, isResult, unitIndex, testIndex));
    }

}
