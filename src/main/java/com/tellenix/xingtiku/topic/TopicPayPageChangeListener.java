/*
 * Keeps TopicPayActivity in step with its ViewPager. Each selected page index is passed to
 * selectPage, scroll progress is only logged, and scroll-state changes are ignored.
 */
package com.tellenix.xingtiku.topic;

import androidx.viewpager.widget.ViewPager;

import com.tellenix.util.AppLogger;

class TopicPayPageChangeListener implements ViewPager.OnPageChangeListener {
    final TopicPayActivity activity;

    TopicPayPageChangeListener(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs on every scroll frame, so a single swipe writes many log lines.
        AppLogger.log(TopicPayActivity.TAG, "Position:" + position + "positionOffset:" + positionOffset
                + "positionOffsetPixels" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
