/*
 * Popup entry that switches the activity to the forecast topic source. It updates the subtitle,
 * reloads the data and closes the popup.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.PopupWindow;

import com.tellenix.enumerate.TopicSource;

class ForecastPickListener implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;

    final PopupWindow window;

    ForecastPickListener(ShoucangAndBijiActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.activity.topicSource = TopicSource.JINZHUNYATI;
        this.activity.subtitleText.setText(PageSet.FORECAST_TOPIC.getLabel(this.activity));
        // The source and subtitle are assigned before the reload starts. The popup is dismissed
        // last.
        this.activity.loadData();
        this.window.dismiss();
    }
}
