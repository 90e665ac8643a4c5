/*
 * Receives the role lookup for one lesson and forwards the response, together with that lesson, to
 * the presenter's view.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.AskLiveLessonRoleResponse;
import com.tellenix.shell_basic.bean.LivePageBean;

class LiveRoleSubscriber extends ESSubscriber<AskLiveLessonRoleResponse> {
    final LivePresenter presenter;
    final LivePageBean.LiveItemBean bean;

    LiveRoleSubscriber(LivePresenter presenter, LivePageBean.LiveItemBean bean) {
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Runs the base error handling first and then shows an error with an empty message on the
     * view.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showError("");
    }

    /**
     * Pairs the response with the lesson this subscriber was created for, so the view knows which
     * item it concerns.
     */
    @Override
    public void onNext(AskLiveLessonRoleResponse response) {
        presenter.getView().showLiveRole(bean, response);
    }
}
