package com.tellenix.xingtiku.topic.testpager;

/** The daily-history load: shown as the history list's is. */
class DailyHistorySubscriber extends HistoryListLoadSubscriber {
    DailyHistorySubscriber(TestPaperDailyPresenterImpl presenter) {
        super(presenter);
    }
}
