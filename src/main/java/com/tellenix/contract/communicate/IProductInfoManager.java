package com.tellenix.contract.communicate;

import android.content.Context;

import rx.Observable;
import rx.Single;

/**
 * The question bank (exam product) the user studies.
 */
public interface IProductInfoManager {

    IProductInfo getProductInfo();

    /**
     * Emits the current product on subscribe, then on every switch.
     */
    Observable<IProductInfo> observeProductChange();

    /**
     * Switches to another product; emits whether the switch was made.
     */
    Single<Boolean> changeProduct(Context context, String productType, String productName);

    interface IProductInfo {
        String getProductType();

        String getProductName();

        String getProductCnName();

        String getProductServerPort();
    }
}
