/*
 * Handles the single book-detail result for a BuyBookFragment by switching its state layout to the
 * content, empty or network-error view.
 */
package com.tellenix.xingtiku.order.book;

import com.tellenix.page.book.shop.BookDetailBean;

import rx.SingleSubscriber;

class BookDetailSubscriber extends SingleSubscriber<BookDetailBean> {
    final BuyBookFragment fragment;

    BookDetailSubscriber(BuyBookFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BookDetailBean bookDetailBean) {
        // A bean without a detail counts as empty, because the fragment's display code reads the
        // detail's name and price.
        if (bookDetailBean.getDetail() != null) {

            fragment.mChangeFace.showContentView();
            BuyBookFragment.deliverBookDetail(fragment, bookDetailBean);
        } else {

            fragment.mChangeFace.showEmptyView();
        }
    }

    @Override
    public void onError(Throwable error) {

        error.printStackTrace();
        fragment.mChangeFace.showNetErrorView();
    }
}
