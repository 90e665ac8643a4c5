/*
 * RxJava predicate that passes only order events whose order type equals the TopicLib type code,
 * so orders of any other kind are dropped from the stream.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.func.shop.order.OrderType;

import rx.functions.Func1;

class PaidTopicLibFilter implements Func1<IOrderManager.IOrderInfo, Boolean> {
    final TopicPayActivity activity;
    PaidTopicLibFilter(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(IOrderManager.IOrderInfo orderInfo) {
        return orderInfo.getOrderType() == OrderType.TopicLib.getType();
    }
}
