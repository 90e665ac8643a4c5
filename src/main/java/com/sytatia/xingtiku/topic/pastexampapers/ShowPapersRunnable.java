/*
 * Delivers a loaded page of papers to the view and drops the delivery when the presenter reports
 * that its view is destroyed.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import java.util.List;

class ShowPapersRunnable implements Runnable {
    final PastExamPapersLoadTask presenter;
    final List papers;
    final boolean isRefresh;
    final int pageIndex;
    final int pageSize;

    ShowPapersRunnable(PastExamPapersLoadTask presenter, List papers, boolean isRefresh, int pageIndex, int pageSize) {
        this.presenter = presenter;
        this.papers = papers;
        this.isRefresh = isRefresh;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        // The check runs inside run, so it reflects the state when the task executes, not when it
        // was created.
        if (!presenter.presenter.viewDestroyed)
            presenter.presenter.getView().showTopicUnits(papers, isRefresh, pageIndex, pageSize);
    }
}
