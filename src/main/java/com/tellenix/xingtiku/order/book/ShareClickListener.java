/*
 * On click, passes ShareManager a share key built from productId, the book name from the detail
 * and the fragment's browserUrl, with the remaining arguments null.
 */
package com.tellenix.xingtiku.order.book;

import android.view.View;

import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.page.book.shop.BookDetailBean;

/**
 * Shares the book's page.
 */
class ShareClickListener implements View.OnClickListener {
    final BuyBookFragment fragment;
    final BookDetailBean bookDetailBean;

    ShareClickListener(BuyBookFragment fragment, BookDetailBean bookDetailBean) {
        this.fragment = fragment;
        this.bookDetailBean = bookDetailBean;
    }

    @Override
    public void onClick(View v) {
        ShareManager.getInstance(v.getContext()).share(fragment.requireActivity(), "shareBook:" + fragment.productId,
                bookDetailBean.getDetail().getName(), null, fragment.browserUrl, null, null);
    }
}
