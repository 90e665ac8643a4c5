/*
 * Handles a pull-to-refresh on the history list. It restarts paging at page 1 and asks the
 * presenter to reload the list.
 */
package com.tellenix.xingtiku.topic.testpaper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final TestPaperDailyHistoryFragment fragment;

    HistoryRefreshListener(TestPaperDailyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // pageIndex is reset first, so that showHistory raises it from 1 to 2 when the first page
        // arrives.
        fragment.pageIndex = 1;
        fragment.presenter.reload();
    }

}
