/*
 * Click handler that opens the product search dialog on a ProductSelectionFragment's fragment
 * manager.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class SearchDialogClickListener implements View.OnClickListener {


    final ProductSelectionFragment fragment;

    SearchDialogClickListener(ProductSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SearchProductDialog.show(fragment.getFragmentManager());
    }
}
