/*
 * Opens product selection when the toolbar title is tapped, choosing between a full product-change
 * page and a routed single-product picker fragment.
 */
package com.sytatia.xingtiku;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

class ProductSelectClickListener implements View.OnClickListener {
    final HomeToolbar toolbar;

    ProductSelectClickListener(HomeToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        // Debug builds or the "ESCOLLECTION" product type go to the navigator's product-change
        // page; all other builds use the routed fragment.
        if (toolbar.appComponent.getAppStaticConfig().isDebug() || toolbar.appComponent.getAppStaticConfig().getApkProductType().equals("ESCOLLECTION")) {
            toolbar.appComponent.getPageNavigator().startProductChange(toolbar.getContext());
        } else {
            Fragment fragment = (Fragment) ARouter.getInstance()
                    .build("/basic_function/single_product_select")
                    .navigation();
            // The picker is added without a container under the tag "select_product"; if the
            // unwrapped context is not a FragmentActivity, nothing is shown.
            if (HomeToolbar.unwrapContext(toolbar.getContext()) instanceof FragmentActivity) {
                ((FragmentActivity) HomeToolbar.unwrapContext(toolbar.getContext())).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "select_product")
                        .commit();
            }
        }
    }
}
