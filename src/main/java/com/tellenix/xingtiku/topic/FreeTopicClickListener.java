/*
 * Handles the free-practice item of a popup menu owned by ShoucangAndBijiActivity. On click it
 * switches the activity's topic source, relabels the subtitle, reloads the data and then closes
 * the popup.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.TopicSource;

class FreeTopicClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;
    final PopupWindow window;
    FreeTopicClickListener(ShoucangAndBijiActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // topicSource is assigned before loadData runs.
        activity.topicSource = TopicSource.FREE_TOPIC;
        activity.subtitleText.setText(PageSet.FREE_TOPIC.getLabel(activity));
        activity.loadData();
        // The popup is dismissed only after the reload has been started.
        window.dismiss();
    }
}
