/*
 * Turns off the daily view's loading indicator whenever the Rx chain invokes this no-argument
 * action.
 */
package com.tellenix.xingtiku.topic.testpager;

import rx.functions.Action0;

class HideDailyPageLoadingAction implements Action0 {
    final TestPaperDailyPresenterImpl presenter;

    HideDailyPageLoadingAction(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.view.setLoadingIndicator(false);
    }
}
