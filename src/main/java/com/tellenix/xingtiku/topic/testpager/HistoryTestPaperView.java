/*
 * Screen calls for the history page. Each of the four defaults maps a second name onto an existing
 * method: loading indicator to setRefreshing, no data to load-more end, load error to load-more
 * failed, and appendHistoryList to appendHistory. Implementers therefore write only the six
 * abstract methods.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.oblelio.views.StateFrameLayout;

import java.util.List;

public interface HistoryTestPaperView {
    void showHistory(TestPaperHistory historys);

    void showViewState(StateFrameLayout.ViewState viewState);

    void setRefreshing(boolean refresh);

    void appendHistory(List<TestPaperHistory.ListBean> historyPapers);

    void showLoadMoreFailed();

    void showLoadMoreEnd();

    default void setLoadingIndicator(boolean active) {
        setRefreshing(active);
    }

    default void showNoData() {
        showLoadMoreEnd();
    }

    default void showLoadError() {
        showLoadMoreFailed();
    }

    default void appendHistoryList(List<TestPaperHistory.ListBean> historyPapers) {
        appendHistory(historyPapers);
    }
}
