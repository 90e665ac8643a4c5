/*
 * Handles the status-text click from CourseOrderAdapter: paid orders return at once, and an unpaid
 * one goes to the page navigator with its id, name, the course order type and its price.
 */
package com.tellenix.xingtiku.order.courseorder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.bean.CourseOrderResponse;
import com.tellenix.contract.AppComponent;
import com.tellenix.func.shop.order.OrderType;

/**
 * "去支付" on an unpaid order opens the order page for it.
 */
class CourseOrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final CourseOrderFragment fragment;

    CourseOrderItemChildClickListener(CourseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CourseOrderResponse.Order order = (CourseOrderResponse.Order) adapter.getItem(position);
        if (order.isPaid()) {
            return;
        }
        // The price fills both price positions; the other values are fixed.
        AppComponent.obtain(view.getContext()).getPageNavigator().startOrder(fragment.requireActivity(),
                order.getOrderId(), order.getName(), OrderType.Course.getType(), order.getPrice(),
                order.getPrice(), "", 1, false, "");
    }
}
