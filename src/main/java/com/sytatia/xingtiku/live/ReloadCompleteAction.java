/*
 * Rx Action0 that hides the live view's loading indicator once a reload has finished.
 */
package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class ReloadCompleteAction implements Action0 {
    final LivePresenter presenter;
    ReloadCompleteAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().hideLoading();
    }
}
