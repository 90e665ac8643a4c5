/*
 * Reacts to an order event. Course and course-VIP orders reload the live list, live orders are
 * shown in the view, and any other order type is ignored.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.func.shop.order.OrderType;

import java.util.Arrays;

import rx.functions.Action1;

class OrderInfoAction implements Action1<IOrderManager.IOrderInfo> {

    final LivePresenter presenter;
    OrderInfoAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(IOrderManager.IOrderInfo orderInfo) {
        if (Arrays.asList(OrderType.Course.getType(), OrderType.CourseVip.getType()).contains(orderInfo.getOrderType())) {
            presenter.loadLiveList();
        } else if (orderInfo.getOrderType() == OrderType.Live.getType()) {
            presenter.getView().showOrderInfo(orderInfo);
        }
    }
}
