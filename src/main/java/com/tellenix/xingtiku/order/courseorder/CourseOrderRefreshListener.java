/*
 * A pull to refresh asks the view model to load the orders again, and CourseOrderEventObserver
 * then leaves the list on screen.
 */
package com.tellenix.xingtiku.order.courseorder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CourseOrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CourseOrderFragment fragment;

    CourseOrderRefreshListener(CourseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.viewModel.loadData();
    }
}
