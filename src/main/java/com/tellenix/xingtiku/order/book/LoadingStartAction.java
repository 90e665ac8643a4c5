/*
 * Rx callback with no arguments that shows the book fragment's loading view on mChangeFace.
 */
package com.tellenix.xingtiku.order.book;

import rx.functions.Action0;

class LoadingStartAction implements Action0 {
    final BuyBookFragment fragment;

    LoadingStartAction(BuyBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.mChangeFace.showLoadingView();
    }
}
