/*
 * Carries the loaded topic units and the position of the last-done test from
 * MarkLastRecordRunnable to the main thread, and hands them to the practice test view.
 */
package com.sytatia.xingtiku.topic.practicetest;

import java.util.List;

class ShowTopicUnitsRunnable implements Runnable {
    final MarkLastRecordRunnable owner;
    final List topicUnits;
    final boolean hasLastRecord;
    final int groupIndex;
    final int childIndex;

    ShowTopicUnitsRunnable(MarkLastRecordRunnable owner, List topicUnits, boolean hasLastRecord, int groupIndex, int childIndex) {
        this.owner = owner;
        this.topicUnits = topicUnits;
        this.hasLastRecord = hasLastRecord;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void run() {
        // The presenter can be destroyed between the background load and this posted run, so the
        // flag is checked and the result is dropped rather than sent to a view that is gone.
        if (!this.owner.presenter.destroyed) {
            ((PracticeTestContract.PracticeTestView) this.owner.presenter.getView()).showTopics(this.topicUnits, this.hasLastRecord, this.groupIndex, this.childIndex);
        }
    }
}
