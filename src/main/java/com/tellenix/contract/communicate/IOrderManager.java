package com.tellenix.contract.communicate;

import rx.Observable;

/**
 * Orders paid in the app.
 */
public interface IOrderManager {

    /**
     * Emits each order when its payment succeeds.
     */
    Observable<IOrderInfo> observeOrderInfo();

    interface IOrderInfo {
        int getOrderType();

        /**
         * The extra the order was started with.
         */
        String getExtra();
    }
}
