/*
 * Re-runs the fragment's book-detail request whenever the state layout reports a reload.
 */
package com.tellenix.xingtiku.order.book;

import android.view.View;

import com.oblelio.views.StateFrameLayout;

class BuyBookReloadListener implements StateFrameLayout.OnReloadListener {

    final BuyBookFragment fragment;

    BuyBookReloadListener(BuyBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        fragment.loadBookDetail();
    }
}
