/*
 * Main-thread step of a load: hands the loaded units and the latest-record position to the view.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import java.util.List;

class ShowTopicsRunnable implements Runnable {
    final LoadTopicsRunnable loader;
    final List topicUnits;
    final boolean hasLastRecord;
    final int groupPosition;
    final int childPosition;

    ShowTopicsRunnable(LoadTopicsRunnable loader, List topicUnits, boolean hasLastRecord, int groupPosition, int childPosition) {
        this.loader = loader;
        this.topicUnits = topicUnits;
        this.hasLastRecord = hasLastRecord;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void run() {
        // Skipped while the presenter is marked disposed, so a load that finishes after that point
        // leaves the view untouched.
        if (!loader.presenter.disposed) {
            ((ChapterPracticeContract.IChapterPracticeView) loader.presenter.getView()).showTopics(
                    topicUnits,
                    hasLastRecord,
                    groupPosition,
                    childPosition
            );
        }
    }
}
