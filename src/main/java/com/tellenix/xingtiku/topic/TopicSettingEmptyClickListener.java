/*
 * Click handler with an empty body. A view it is set on takes the tap without passing it further.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

class TopicSettingEmptyClickListener implements View.OnClickListener {

    final TopicSettingPopupWindow window;

    TopicSettingEmptyClickListener(TopicSettingPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {

    }
}
