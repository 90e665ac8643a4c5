/*
 * Reloads the course page when an order of the Course or CourseVip type changes; orders of any
 * other type leave the page untouched.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.func.shop.order.OrderType;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

class OrderChangeAction implements Action1<IOrderManager.IOrderInfo> {
    final CoursePresenter presenter;

    OrderChangeAction(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(IOrderManager.IOrderInfo orderInfo) {
        //订单变化后．刷新页面
        List<Integer> typeList = Arrays.asList(OrderType.Course.getType(), OrderType.CourseVip.getType());
        // contains compares by equals against the two type codes, so only a matching order type
        // triggers loadData.
        if (typeList.contains(orderInfo.getOrderType())) {
            presenter.loadData();
        }
    }
}
