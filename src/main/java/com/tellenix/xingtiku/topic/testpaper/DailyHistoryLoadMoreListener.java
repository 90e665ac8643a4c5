/*
 * Forwards the list's load-more request to the fragment's presenter, asking for the page that the
 * fragment's pageIndex currently holds.
 */
package com.tellenix.xingtiku.topic.testpaper;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DailyHistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final TestPaperDailyHistoryFragment fragment;

    DailyHistoryLoadMoreListener(TestPaperDailyHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // While the fragment's refresh layout is null, the request is ignored and no page is
        // loaded.
        if (this.fragment.mSwipeRefreshLayout != null) {
            this.fragment.presenter.loadPage(this.fragment.pageIndex);
        }
    }
}
