/*
 * Handles the mock-exam item of a popup menu on ShoucangAndBijiActivity. On click it sets the
 * topic source to MOCK_EXAM, updates the subtitle, reloads the data and dismisses the popup.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.TopicSource;

class MockExamClickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;
    final PopupWindow window;
    MockExamClickListener(ShoucangAndBijiActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The source is assigned before loadData is called.
        activity.topicSource = TopicSource.MOCK_EXAM;
        activity.subtitleText.setText(PageSet.MOCK_EXAM.getLabel(activity));
        activity.loadData();
        window.dismiss();
    }
}
