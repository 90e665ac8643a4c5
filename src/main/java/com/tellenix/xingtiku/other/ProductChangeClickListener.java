/*
 * On click, asks the app bridge to switch to the clicked item's product type and name. The Single
 * result goes to ProductChangeSubscriber, which finishes the screen when the result is true.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IProductInfoManager;

import rx.Single;

class ProductChangeClickListener implements View.OnClickListener {


    final ProductSelectionFragment fragment;

    final ProductSelectionFragment.ProductItem item;

    ProductChangeClickListener(ProductSelectionFragment fragment, ProductSelectionFragment.ProductItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        IProductInfoManager manager = AppComponent.obtain(fragment.requireContext()).getAppInfoBridge();
        Single<Boolean> result = manager.changeProduct(fragment.requireContext(), item.productType, item.productName);
        // No scheduler is set here, so the result arrives on whatever thread the Single emits on.
        result.subscribe(new ProductChangeSubscriber(this));
    }

}
