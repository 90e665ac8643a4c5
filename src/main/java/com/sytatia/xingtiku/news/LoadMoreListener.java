/*
 * Forwards the adapter's load-more request to the fragment's presenter, which must already be
 * injected when the request arrives.
 */
package com.sytatia.xingtiku.news;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final NewsFragment fragment;

    LoadMoreListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.presenter.loadMore();
    }
}
