/*
 * Runs when the page request is subscribed and switches the course page to its loading state
 * before any response arrives.
 */
package com.sytatia.xingtiku.course;

import com.oblelio.views.StateFrameLayout;

import rx.functions.Action0;

class LoadingAction implements Action0 {
    final CoursePresenter presenter;

    LoadingAction(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showViewState(StateFrameLayout.ViewState.LOADING);
    }
}
