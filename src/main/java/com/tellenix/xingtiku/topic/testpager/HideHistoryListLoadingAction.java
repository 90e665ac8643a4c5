/*
 * Turns off the loading indicator when the history paging stream in loadPage ends, whether the
 * page loaded or failed, after HistoryListSubscriber turned it on.
 */
package com.tellenix.xingtiku.topic.testpager;

import rx.functions.Action0;

/**
 * 隐藏列表的loading状态
 */
class HideHistoryListLoadingAction implements Action0 {
    final TestPaperHistoryPresenterImpl presenter;

    HideHistoryListLoadingAction(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setLoadingIndicator(false);
    }
}
