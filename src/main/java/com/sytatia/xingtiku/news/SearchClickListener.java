/*
 * Opens the news search page with the top layout's context whenever the bound view is clicked; the
 * clicked view itself is not used.
 */
package com.sytatia.xingtiku.news;

import android.view.View;

import com.tellenix.contract.IPageNavigator;

class SearchClickListener implements View.OnClickListener {
    final NewsTopLayout view;
    final IPageNavigator navigator;

    SearchClickListener(NewsTopLayout view, IPageNavigator navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        navigator.startNewsSearch(view.getContext());
    }
}
