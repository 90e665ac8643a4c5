/*
 * Declares the full, paged, clearing and repeat load calls of a presenter.
 */
package com.tellenix.xingtiku.topic.testpager;

public interface BasePresenter {
    void load();

    void loadPage(int page);

    void clear();

    void reload();
}
