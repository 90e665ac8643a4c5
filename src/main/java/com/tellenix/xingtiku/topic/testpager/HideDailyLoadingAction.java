/*
 * Turns off the loading indicator of the daily view. TestPaperDailyPresenterImpl.load attaches it
 * with doOnTerminate, so it runs after both success and error.
 */
package com.tellenix.xingtiku.topic.testpager;

import rx.functions.Action0;

/**
 * 隐藏State的Loading视图
 */
class HideDailyLoadingAction implements Action0 {
    final TestPaperDailyPresenterImpl presenter;

    HideDailyLoadingAction(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setLoadingIndicator(false);
    }
}
