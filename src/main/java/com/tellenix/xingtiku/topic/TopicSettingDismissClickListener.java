/*
 * Click handler that closes the TopicSettingPopupWindow it was built with, whatever view was
 * tapped.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicSettingDismissClickListener implements View.OnClickListener {

    final TopicSettingPopupWindow window;

    TopicSettingDismissClickListener(TopicSettingPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
