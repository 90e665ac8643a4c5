/*
 * Main-thread step that follows ChapterStatusLoader. Unless the presenter has been destroyed, it
 * switches the view to its content state. It then passes the pending topic and the flagged unit
 * and chapter positions to showTopics.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.oblelio.views.StateFrameLayout;

class ContentDisplayRunnable implements Runnable {
    final ChapterStatusLoader owner;
    final boolean hasLastRecord;
    final int unitPosition;
    final int chapterPosition;

    ContentDisplayRunnable(ChapterStatusLoader chapterStatusLoader, boolean hasLastRecord,
            int unitPosition,
            int chapterPosition) {
        this.owner = chapterStatusLoader;
        this.hasLastRecord = hasLastRecord;
        this.unitPosition = unitPosition;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public void run() {
        // The check runs when the handler executes this task, not when the task was posted. A
        // presenter destroyed in between therefore leaves its view untouched.
        if (owner.presenter.destroyed) {
            return;
        }
        owner.presenter.getView().showViewState(StateFrameLayout.ViewState.CONTENT);
        owner.presenter.getView()
                .showTopics(owner.presenter.pendingTopic, hasLastRecord, unitPosition,
                        chapterPosition);
    }
}
