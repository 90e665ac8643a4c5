package com.tellenix.xingtiku.order.book;

import com.tellenix.contract.communicate.IOrderManager;
import com.tellenix.func.shop.order.OrderType;
import com.tellenix.page.book.shop.BookDetailBean;

import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Passes only the paid orders of the book this page shows: a book order whose extra names its id.
 */
class OrderInfoFilter implements Func1<IOrderManager.IOrderInfo, Boolean> {
    final BuyBookFragment fragment;
    final BookDetailBean bookDetailBean;

    OrderInfoFilter(BuyBookFragment fragment, BookDetailBean bookDetailBean) {
        this.fragment = fragment;
        this.bookDetailBean = bookDetailBean;
    }

    @Override
    public Boolean call(IOrderManager.IOrderInfo orderInfo) {
        if (orderInfo.getOrderType() != OrderType.Book.getType()) {
            return false;
        }
        try {
            return fragment.productId.equals(new JSONObject(orderInfo.getExtra()).optString("id"));
        } catch (Exception e) {
            return false;
        }
    }
}
