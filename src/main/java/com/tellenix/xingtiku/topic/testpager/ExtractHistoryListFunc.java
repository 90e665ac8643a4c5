/*
 * Maps a fetched TestPaperHistory to its item list, so that loadPage in
 * TestPaperHistoryPresenterImpl passes only the list on to HistoryListSubscriber.
 */
package com.tellenix.xingtiku.topic.testpager;

import java.util.List;

import rx.functions.Func1;

/**
 * 抽取出历史表格来
 */
class ExtractHistoryListFunc implements Func1<TestPaperHistory, List<TestPaperHistory.ListBean>> {
    final TestPaperHistoryPresenterImpl presenter;

    ExtractHistoryListFunc(TestPaperHistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<TestPaperHistory.ListBean> call(TestPaperHistory testPaperHistory) {
        return testPaperHistory.getList();
    }
}
