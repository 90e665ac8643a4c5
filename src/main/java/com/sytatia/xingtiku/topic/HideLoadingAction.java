/*
 * Puts the banner into its loading display by calling showBannerLoading on the presenter's current
 * view each time it is invoked.
 */
package com.sytatia.xingtiku.topic;

import rx.functions.Action0;

class HideLoadingAction implements Action0 {

    final TopicLibPresenter presenter;

    HideLoadingAction(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        presenter.getView().showBannerLoading();
    }
}
