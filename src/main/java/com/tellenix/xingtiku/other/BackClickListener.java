/*
 * Click handler that makes a ProductSelectionFragment's host activity run its back-press handling.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

class BackClickListener implements View.OnClickListener {


    final ProductSelectionFragment fragment;

    BackClickListener(ProductSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requireActivity().onBackPressed();
    }
}
