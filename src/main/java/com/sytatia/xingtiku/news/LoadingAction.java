/*
 * An RxJava Action0 that switches the presenter's view to the loading state each time it is
 * called.
 */
package com.sytatia.xingtiku.news;

import com.oblelio.views.StateFrameLayout;

import rx.functions.Action0;

class LoadingAction implements Action0 {
    final NewsPresenter presenter;

    LoadingAction(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showState(StateFrameLayout.ViewState.LOADING);
    }
}
