/*
 * Click handler that closes the given popup window only if it is still showing. Taps that arrive
 * after the popup has closed do nothing.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

class ShoucangAndBijiDismissClickListener implements View.OnClickListener {

    final ShoucangAndBijiActivity activity;

    final PopupWindow popupWindow;

    ShoucangAndBijiDismissClickListener(ShoucangAndBijiActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
