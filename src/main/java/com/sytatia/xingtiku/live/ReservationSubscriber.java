/*
 * Handles the reply to a reservation request for one live item by mapping its ret code to a view
 * action. bean is the item the request was made for.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.rxjava1.ESSubscriber;
import com.tellenix.shell_basic.bean.LivePageBean;
import com.tellenix.shell_basic.bean.LiveReservation;

import org.apache.commons.lang3.StringUtils;

class ReservationSubscriber extends ESSubscriber<LiveReservation> {
    final LivePageBean.LiveItemBean bean;
    final LivePresenter presenter;

    ReservationSubscriber(LivePresenter presenter, LivePageBean.LiveItemBean bean){
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // After the base handling, any failure shows a generic network-error message.
        super.onError(e);
        presenter.getView().showError("网络错误");
    }

    @Override
    public void onNext(LiveReservation liveReservation) {
        // Codes are tested in order and the first match wins. StringUtils.equals accepts a null
        // ret without throwing. On success, the list is reloaded and then the reserved item is
        // shown.
        if (StringUtils.equals(liveReservation.ret, LiveReservation.SUCCESS_CODE_MSG_PAIR.first)) {
            presenter.loadLiveList();
            presenter.getView().showLiveItem(bean);
        }else if(StringUtils.equals(liveReservation.ret,LiveReservation.NEED_BUY_CODE_MSG_PAIR.first)){
            presenter.getView().showNeedBuy(bean);
        }else if(StringUtils.equals(liveReservation.ret,LiveReservation.HAS_ORDER_CODE_MSG_PAIR.first)){
            presenter.getView().showError(LiveReservation.HAS_ORDER_CODE_MSG_PAIR.second);
        }else if(StringUtils.equals(liveReservation.ret,LiveReservation.NEED_SHARE_CODE_MSG_PAIR.first)){
            presenter.getView().showError(LiveReservation.NEED_SHARE_CODE_MSG_PAIR.second);
        } else {
            presenter.getView().showError(LiveReservation.NET_ERROR_CODE_MSG_PAIR.second);
        }
    }
}
