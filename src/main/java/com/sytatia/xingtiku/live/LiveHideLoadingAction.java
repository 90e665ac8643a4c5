/*
 * Rx callback that asks the presenter's view to hide its loading indicator. Booking attaches it to
 * run when the request terminates.
 */
package com.sytatia.xingtiku.live;

import rx.functions.Action0;

class LiveHideLoadingAction implements Action0 {

    final LivePresenter presenter;

    LiveHideLoadingAction(LivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().hideLoading();
    }
}
