/*
 * RxJava Action0 that switches the presenter's view to the loading state whenever it is called. It
 * holds no state other than the presenter.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.oblelio.views.StateFrameLayout;

import rx.functions.Action0;

class PresenterLoadingAction implements Action0 {
    final AccuratePresenter presenter;

    PresenterLoadingAction(AccuratePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showViewState(StateFrameLayout.ViewState.LOADING);
    }
}
