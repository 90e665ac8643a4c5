/*
 * Rx Action0 that calls hideLoading on the presenter's current view each time it runs.
 */
package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class HideViewAction implements Action0 {
    final LivePresenter presenter;

    HideViewAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().hideLoading();
    }
}
