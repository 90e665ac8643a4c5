/*
 * Drives the banner area from a stream of ad info: each result or error first hides the empty
 * state, then a failure shows the banner error, while a list with items shows the banner and a
 * null or empty list hides it.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.AdInfo;

import org.apache.commons.collections4.CollectionUtils;

class AdInfoSubscriber extends ESSubscriber<AdInfo> {

    final TopicLibPresenter presenter;

    AdInfoSubscriber(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showBannerError();
        presenter.getView().hideEmptyState();
    }

    @Override
    public void onNext(AdInfo adInfo) {
        presenter.getView().hideEmptyState();
        // When CollectionUtils.isEmpty accepts the list, the banner is hidden instead of shown.
        if (CollectionUtils.isEmpty(adInfo.list)) {
            presenter.getView().hideBanner();
            // Returning here keeps showBanner from being reached when there is nothing to show.
            return;
        }
        presenter.getView().showBanner(adInfo.list);
    }
}
