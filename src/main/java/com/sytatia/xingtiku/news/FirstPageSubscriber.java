/*
 * Handles the first page of a news load: a null page or one whose list is empty or null switches
 * the view to its empty state with a tap-to-refresh message, a page with items is shown and the
 * content state selected, and an error selects the network-error state after the base subscriber's
 * own handling.
 */
package com.sytatia.xingtiku.news;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.NewsPageBean;

import org.apache.commons.collections4.CollectionUtils;

class FirstPageSubscriber extends ESSubscriber<NewsPageBean> {
    final NewsPresenter presenter;

    FirstPageSubscriber(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NewsPageBean item) {
        if ((item == null) || !CollectionUtils.isNotEmpty(item.getList())) {
            presenter.getView().showEmptyMessage("没有找到内容 点击刷新");
            presenter.getView().showState(StateFrameLayout.ViewState.EMPTY);
        } else {
            presenter.getView().showNews(item);
            presenter.getView().showState(StateFrameLayout.ViewState.CONTENT);
        }
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showState(StateFrameLayout.ViewState.NET_ERROR);
    }
}
