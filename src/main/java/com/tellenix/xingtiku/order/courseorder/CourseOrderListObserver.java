/*
 * Shows each loaded order list: it stops the refresh spinner, hands the list to the adapter and
 * switches the state layout to empty or content.
 */
package com.tellenix.xingtiku.order.courseorder;

import androidx.lifecycle.Observer;

import com.tellenix.bean.CourseOrderResponse;

import java.util.List;

class CourseOrderListObserver implements Observer<List<CourseOrderResponse.Order>> {
    final CourseOrderFragment fragment;

    CourseOrderListObserver(CourseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<CourseOrderResponse.Order> orders) {
        fragment.mSwipeRefresh.setRefreshing(false);
        fragment.adapter.setNewData(orders);
        // The view model never sends null, since it turns a missing list into an empty one.
        if (orders.isEmpty()) {
            fragment.mStateFramLayout.showEmptyView();
        } else {
            fragment.mStateFramLayout.showContentView();
        }
    }
}
