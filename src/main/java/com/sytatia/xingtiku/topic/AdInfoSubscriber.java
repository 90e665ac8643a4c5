package com.sytatia.xingtiku.topic;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.AdInfo;

import h.a.a.b.l_2;

class AdInfoSubscriber extends ESSubscriber<AdInfo> {

    final TopicLibPresenter presenter;

    AdInfoSubscriber(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * On failure the banner shows its error state and the empty state is still cleared.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showBannerError();
        presenter.getView().hideEmptyState();
    }

    @Override
    public void onNext(AdInfo adInfo) {
        presenter.getView().hideEmptyState();
        // When l_2.c accepts the list, the banner is hidden instead of shown.
        if (l_2.c(adInfo.list)) {
            presenter.getView().hideBanner();
            return;
        }
        presenter.getView().showBanner(adInfo.list);
    }
}
