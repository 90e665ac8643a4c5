/*
 * Forwards a click to the popup's mLlLine3 view through performClick, so the tap runs whatever
 * handler that view has.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicSettingLine3ClickListener implements View.OnClickListener {

    final TopicSettingPopupWindow window;

    TopicSettingLine3ClickListener(TopicSettingPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.mLlLine3.performClick();
    }
}
