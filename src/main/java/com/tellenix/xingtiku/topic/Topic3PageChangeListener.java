/*
 * On each page change, stores the position in the view model, then passes it, with the topic at
 * that index in the activity's list, to the mode performer.
 */
package com.tellenix.xingtiku.topic;

import androidx.viewpager.widget.ViewPager;

class Topic3PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final Topic3Activity activity;
    Topic3PageChangeListener(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.viewModel.setCurrentPosition(position);
        activity.performer.onPageSelected(position, activity.getTopicList().get(position));
    }
}
