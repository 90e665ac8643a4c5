/*
 * Answers a load-more request from the daily list by asking the presenter for the page that the
 * fragment's pageIndex names.
 */
package com.tellenix.xingtiku.topic.testpaper;

import com.chad.library.adapter.base.BaseQuickAdapter;

class DailyLoadMoreListener implements  BaseQuickAdapter.RequestLoadMoreListener{

    final TestPaperDailyFragment fragment;

    DailyLoadMoreListener(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex already points at the next page, because showTestList and appendTests raise it
        // after each page arrives.
        fragment.presenter.loadPaper(fragment.pageIndex);
    }

}
