/*
 * Dismisses the guide popup on any click of its root view, which fills the whole screen.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final TopicGuidePopupWindow popupWindow;
    PopupDismissClickListener(TopicGuidePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
    }
}
