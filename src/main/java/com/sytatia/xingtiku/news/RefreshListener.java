/*
 * Restarts the news load through the presenter when the user pulls to refresh; the fragment's
 * presenter must already be injected.
 */
package com.sytatia.xingtiku.news;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsFragment fragment;

    RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.refresh();
    }
}
