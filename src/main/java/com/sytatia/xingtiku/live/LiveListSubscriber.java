/*
 * Receives the loaded live-lesson list and drives the view. An error shows the NET_ERROR state. An
 * empty result shows a toast and the EMPTY state. A non-empty list shows the content and selects
 * the tab for the current week.
 */
package com.sytatia.xingtiku.live;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.LivePageBean;

import org.apache.commons.collections4.CollectionUtils;

import java.util.Calendar;
import java.util.List;

class LiveListSubscriber extends ESSubscriber<List<LivePageBean.LiveItemBean>>{

    final LivePresenter presenter;

    LiveListSubscriber(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so the base subscriber's error handling happens before the state
        // switch.
        super.onError(e);
        presenter.getView().showState(StateFrameLayout.ViewState.NET_ERROR);
    }

    @Override
    public void onNext(List<LivePageBean.LiveItemBean> liveList) {
        // When CollectionUtils.isEmpty accepts the list, a toast and the empty state replace the content.
        if(CollectionUtils.isEmpty(liveList)){
            presenter.getView().showToast("没有找到直播课 点击刷新");
            presenter.getView().showState(StateFrameLayout.ViewState.EMPTY);
        }
        else {
            presenter.getView().showState(StateFrameLayout.ViewState.CONTENT);
            presenter.getView().showLiveList(liveList);
            // The tab index is the week of the year plus the presenter's weekOffset. For week 10
            // and a weekOffset of -8, the view selects tab 2.
            presenter.getView().setCurrentTab(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + presenter.weekOffset);
        }
    }
}
