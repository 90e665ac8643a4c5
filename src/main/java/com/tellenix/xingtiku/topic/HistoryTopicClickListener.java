/*
 * Handles the history-topic option in the filter popup. It sets the shared topicSource field and
 * the subtitle on the activity, reloads the list, and then closes the popup. topicSource is set
 * before loadData runs because loadData reads that field.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.TopicSource;

class HistoryTopicClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;
    final PopupWindow popupWindow;

    HistoryTopicClickListener(ShoucangAndBijiActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.topicSource = TopicSource.HISTORY_TOPIC;
        activity.subtitleText.setText(PageSet.HISTORY_TOPIC.getLabel(activity));
        activity.loadData();
        popupWindow.dismiss();
    }
}
