/*
 * Handles the "all" choice in the activity's source filter popup. It sets the activity's
 * topicSource to All, shows 全部 as the subtitle, reloads the data and closes the popup. It writes
 * the activity's fields directly.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.TopicSource;

class ShoucangAllFilterClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;

    final PopupWindow popupWindow;

    ShoucangAllFilterClickListener(ShoucangAndBijiActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        activity.topicSource = TopicSource.All;
        activity. subtitleText
            .setText("全部");
        activity.loadData();
        popupWindow.dismiss();
    }
}
