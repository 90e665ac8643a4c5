/*
 * Handles each follow-up page of news: an empty or null list tells the view that loading has
 * ended, a non-empty one advances the presenter's page counter and appends the items, and an error
 * reports a failed load-more after the base subscriber's own handling.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.NewsPageBean;

import org.apache.commons.collections4.CollectionUtils;

class NewsPageSubscriber extends ESSubscriber<NewsPageBean> {
    final NewsPresenter presenter;

    NewsPageSubscriber(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NewsPageBean item) {
        //如果没有内容
        if (CollectionUtils.isEmpty(item.getList())) {
            presenter.getView().showLoadMoreEnd();
        } else {
            //成功一次分页
            presenter.page++;
            presenter.getView().appendNews(item.getList());
        }
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showLoadMoreFail();
    }
}
