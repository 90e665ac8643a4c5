/*
 * Receives each product-change emission and writes the product name into the toolbar title, which
 * also reapplies the clickable-title setup when enabled.
 */
package com.sytatia.xingtiku;

import com.tellenix.contract.communicate.IProductInfoManager;

import rx.functions.Action1;

class ProductInfoCallback implements Action1<IProductInfoManager.IProductInfo> {
    final HomeToolbar toolbar;
    ProductInfoCallback(HomeToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void call(IProductInfoManager.IProductInfo productInfo) {
        toolbar.updateTitle(productInfo.getProductName());
    }
}
