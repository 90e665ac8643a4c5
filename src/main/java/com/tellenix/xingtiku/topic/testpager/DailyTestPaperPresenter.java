/*
 * Extends BasePresenter with history loads; loadPaper and loadDailyPaper only forward to loadPage
 * and fetchDailyPaper.
 */
package com.tellenix.xingtiku.topic.testpager;

public interface DailyTestPaperPresenter extends BasePresenter {
    void loadDailyHistory();

    void loadHistory();

    void fetchDailyPaper();

    default void loadPaper(int page) {
        loadPage(page);
    }

    default void loadDailyPaper() {
        fetchDailyPaper();
    }
}
