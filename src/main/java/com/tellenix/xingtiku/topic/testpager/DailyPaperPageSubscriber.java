/*
 * Receives one page of daily papers: an empty page tells the view that loading more has ended, and
 * any other page is appended. An error, after BaseSubscriber's own handling, shows a load-more
 * failure.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.util.ListUtils;
import com.tellenix.util.rx.BaseSubscriber;

import java.util.List;

class DailyPaperPageSubscriber extends BaseSubscriber<List<TestPaperBean.ListBean>> {
    final TestPaperDailyPresenterImpl presenter;

    DailyPaperPageSubscriber(TestPaperDailyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<TestPaperBean.ListBean> items) {
        if (ListUtils.isEmpty(items)) {
            presenter.view.showLoadMoreEnd();
        } else {
            presenter.view.appendTests(items);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.showLoadMoreFailed();
    }
}
