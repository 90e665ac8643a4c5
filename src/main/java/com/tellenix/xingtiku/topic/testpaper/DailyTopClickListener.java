/*
 * Handles a tap on the chart link in the daily header by moving the fragment's header pager to
 * page index 2.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

class DailyTopClickListener implements View.OnClickListener {

    final TestPaperDailyFragment fragment;

    DailyTopClickListener(TestPaperDailyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.viewPager.setCurrentItem(2);
    }

}
