/*
 * Appends each page of history items to the view's list, or shows no-data when a page comes back
 * empty. It turns the bottom loading indicator on when subscribed.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.tellenix.util.ListUtils;
import com.tellenix.util.rx.BaseSubscriber;

import java.util.List;

/**
 * 设置显示历史记录的列表
 */
class HistoryListSubscriber extends BaseSubscriber<List<TestPaperHistory.ListBean>> {
    final TestPaperHistoryPresenterImpl presenter;

    HistoryListSubscriber(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }



    @Override
    public void onError(Throwable e) {
        // The error goes only to BaseSubscriber, and the view gets no error call. The loading
        // indicator is still cleared by the chain's doOnTerminate action.
        super.onError(e);
    }

    @Override
    public void onNext(List<TestPaperHistory.ListBean> testPaper) {
        if(ListUtils.isEmpty(testPaper)) {
            presenter.view.showNoData();
        } else {
            // 更新试卷列表
            presenter.view.appendHistoryList(testPaper);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 显示列表的底部的loading状态
        presenter.view.setLoadingIndicator(true);
    }
}
