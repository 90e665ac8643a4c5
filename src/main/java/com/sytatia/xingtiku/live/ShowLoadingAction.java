/*
 * Rx Action0 that puts the live view's state layout into LOADING, rather than opening the
 * showLoading dialog.
 */
package com.sytatia.xingtiku.live;

import com.oblelio.views.StateFrameLayout;

import rx.functions.Action0;

class ShowLoadingAction implements Action0 {
    final LivePresenter presenter;

    ShowLoadingAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showState(StateFrameLayout.ViewState.LOADING);
    }
}
