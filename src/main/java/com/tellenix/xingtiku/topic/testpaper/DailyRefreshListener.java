/*
 * Handles a pull-to-refresh on the daily list. It restarts paging at page 1 and reloads both the
 * paper list and the history summary.
 */
package com.tellenix.xingtiku.topic.testpaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class DailyRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final TestPaperDailyFragment fragment;

    DailyRefreshListener(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The reset must come before loading, so that the next successful page raises pageIndex
        // from 1 to 2.
        fragment.pageIndex = 1;
        fragment.presenter.loadDailyPaper();
        fragment.presenter.loadDailyHistory();
    }
}
