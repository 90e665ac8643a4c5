/*
 * Runs off the main thread to load the current user's topic units for the current product. It then
 * marks the test whose record has the same end time as the latest record, and hands the list and
 * that test's position to ShowTopicUnitsRunnable on the main thread for display.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.topicentity.TopicUnit;
import com.tellenix.contract.topicentity.topicinfo.TopicRecord;
import com.tellenix.contract.util.AppExecutors;

import java.util.List;

class MarkLastRecordRunnable implements Runnable {
    final PracticeTestPresenter presenter;

    MarkLastRecordRunnable(PracticeTestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The username and product type are read from the presenter's app info bridge each time
        // this runs; the literal 1 is passed through as is.
        List topicUnits = presenter.topicDataBridge.getTopicUnit(
                presenter.getContext(),
                presenter.appInfoBridge.getUserInfo().getUsername(),
                1,
                presenter.appInfoBridge.getProductInfo().getProductType()
        );
        TopicRecord record = presenter.findLatestRecord(topicUnits);
        boolean hasLastRecord = false;
        int groupIndex = 0;
        int childIndex = 0;
        for (int i = 0; i < topicUnits.size(); ++i) {
            for (int j = 0; j < ((TopicUnit) topicUnits.get(i)).getTests().size(); ++j) {
                TopicRecord doTopicInfo = ((TopicUnit.Test) ((TopicUnit) topicUnits.get(i)).getTests().get(j)).getDoTopicInfo();
                // Only end times are compared, so every test with an equal end time is flagged,
                // and the indices keep the last match in scan order. A match at group 1, test 0
                // gives groupIndex 1 and childIndex 0.
                if (doTopicInfo != null && record.getEndTime() == doTopicInfo.getEndTime()) {
                    ((TopicUnit.Test) ((TopicUnit) topicUnits.get(i)).getTests().get(j)).setLastTopicRecord(true);
                    hasLastRecord = true;
                    groupIndex = i;
                    childIndex = j;
                }
            }
        }
        // The view must be touched on the main thread, so the result goes through the main
        // handler; with no match, hasLastRecord stays false and both indices stay 0.
        AppExecutors.mainHandler().post(
                new ShowTopicUnitsRunnable(
                        this,
                        topicUnits,
                        hasLastRecord,
                        groupIndex,
                        childIndex
                )
        );
    }
}
