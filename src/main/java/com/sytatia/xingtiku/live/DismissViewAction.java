/*
 * Rx Action0 that, when invoked, hides the live view's loading indicator through the presenter's
 * view.
 */
package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class DismissViewAction implements Action0 {

    final LivePresenter presenter;

    DismissViewAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().hideLoading();
    }
}
