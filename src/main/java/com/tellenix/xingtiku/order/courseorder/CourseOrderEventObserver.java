/*
 * Maps view-model events onto the course-order screen: a load start shows the loading view, and an
 * error stops the refresh spinner and shows the network error view.
 */
package com.tellenix.xingtiku.order.courseorder;

import androidx.lifecycle.Observer;

class CourseOrderEventObserver implements Observer<Integer> {
    final CourseOrderFragment fragment;

    CourseOrderEventObserver(CourseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer event) {
        if (event == CourseOrderViewModel.EVENT_LOADING) {
            // A pull to refresh keeps the list on screen under its own spinner.
            if (!fragment.mSwipeRefresh.isRefreshing()) {
                fragment.mStateFramLayout.showLoadingView();
            }
        } else if (event == CourseOrderViewModel.EVENT_ERROR) {
            // The spinner is stopped first so that a failed pull to refresh does not keep spinning
            // behind the error view.
            fragment.mSwipeRefresh.setRefreshing(false);
            fragment.mStateFramLayout.showNetErrorView();
        }
    }
}
