/*
 * Rx callback that shows the presenter view's loading indicator with a null argument. Booking
 * attaches it when the request is subscribed.
 */
package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class LiveShowLoadingAction implements Action0 {

    final LivePresenter presenter;

    LiveShowLoadingAction(LivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showLoading(null);
    }
}
