/*
 * Supplies the two tabs of the test paper screen: position 0 is a new daily paper fragment and
 * every other position a new daily history fragment, each with a matching Chinese title.
 */
package com.tellenix.xingtiku.topic.testpaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sytatia.xingtiku.topic.adapter.CachedFragmentPagerAdapter;

class TestPaperPagerAdapter extends CachedFragmentPagerAdapter {
    /**
     * Fixed at 2; every position other than 0 maps to the history tab and title.
     */
    private int pageCount = 2;

    TestPaperPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return TestPaperDailyFragment.newInstance();
        } else {
            return TestPaperDailyHistoryFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "试卷列表" : "历史记录";
    }

}
