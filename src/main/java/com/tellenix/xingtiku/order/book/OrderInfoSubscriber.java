/*
 * Reacts to each order the stream emits by showing a success toast and reloading the book detail;
 * errors are only printed and completion does nothing.
 */
package com.tellenix.xingtiku.order.book;

import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.contract.util.ToastUtil;

import rx.Subscriber;

/**
 * The book was bought: tells the user and reloads the detail.
 */
class OrderInfoSubscriber extends Subscriber<IOrderManager.IOrderInfo> {
    final BuyBookFragment fragment;

    OrderInfoSubscriber(BuyBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(IOrderManager.IOrderInfo orderInfo) {
        // requireContext throws if the fragment is detached when an order arrives.
        ToastUtil.show(fragment.requireContext(), "购买成功");
        fragment.loadBookDetail();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
