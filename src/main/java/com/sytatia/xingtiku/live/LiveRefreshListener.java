/*
 * Connects the swipe-to-refresh gesture to the presenter's loadLiveList, so pulling down reloads
 * the live list.
 */
package com.sytatia.xingtiku.live;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class LiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LiveFragment fragment;

    LiveRefreshListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.presenter.loadLiveList();
    }
}
