/*
 * Finishes the selection fragment's host activity when the product change reports true. False
 * results and errors leave the screen open.
 */
package com.tellenix.xingtiku.other;

import android.app.Activity;

import rx.SingleSubscriber;

class ProductChangeSubscriber extends SingleSubscriber<Boolean> {

    final ProductChangeClickListener parent;

    ProductChangeSubscriber(ProductChangeClickListener listener) {

        parent = listener;
    }

    @Override
    public void onSuccess(Boolean value) {
        if (value == Boolean.TRUE) {
            Activity activity = parent.fragment.getActivity();
            // getActivity returns null once the fragment is detached, and in that case nothing is
            // finished.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Throwable error) {

    }
}
