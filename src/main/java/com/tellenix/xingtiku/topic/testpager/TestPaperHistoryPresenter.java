/*
 * Presenter contract for the history screen. It restates the four BasePresenter methods and adds
 * loadHistoryWithInfo.
 */
package com.tellenix.xingtiku.topic.testpager;

public interface TestPaperHistoryPresenter extends BasePresenter {
    @Override
    void load();

    @Override
    void loadPage(int page);

    @Override
    void clear();

    @Override
    void reload();

    void loadHistoryWithInfo();
}
