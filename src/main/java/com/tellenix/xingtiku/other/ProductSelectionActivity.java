/*
 * Hosts the product picker fragment as the whole screen for the /other/product_change route.
 */
package com.tellenix.xingtiku.other;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.ui.activity.base.BaseActivity;

@Route(path = "/other/product_change")
public class ProductSelectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ProductSelectionFragment.newInstance(), ProductSelectionFragment.TAG)
                    .commit();
        }
    }
}
