/*
 * Screen calls for the daily paper page: refresh indicator, paper list with paged append and end
 * or failure markers, history summary, view state and pager hiding. setLoadingIndicator forwards
 * to setRefreshing, so implementers write only the latter.
 */
package com.tellenix.xingtiku.topic.testpager;

import com.oblelio.views.StateFrameLayout;

import java.util.List;

public interface DailyTestPaperView {
    void setRefreshing(boolean refresh);

    void showTestList(TestPaperBean testPapers);

    void showHistorySummary(String joinNum, String accuracy, List<TestPaperHistory.SevenDayBean> sevenDayBeans,
                            List<TestPaperHistory.ListBean> historyPapers);

    void showLoadMoreFailed();

    void showLoadMoreEnd();

    void showViewState(StateFrameLayout.ViewState viewState);

    void appendTests(List<TestPaperBean.ListBean> testPaperItemBeen);

    void setPagerHidden(boolean hidden);

    default void setLoadingIndicator(boolean active) {
        setRefreshing(active);
    }
}
