/*
 * On a swipe-to-refresh gesture, asks the fragment's presenter to reload the course page,
 * cancelling any page request still running.
 */
package com.sytatia.xingtiku.course;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CourseFragment fragment;

    RefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadData();
    }
}
