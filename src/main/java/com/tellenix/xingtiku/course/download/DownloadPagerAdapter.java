/*
 * Supplies one page, titled from TITLES, whose fragment is a new VideoDownloadClassFragment. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.tellenix.xingtiku.course.download;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the downloads screen: the classes with downloaded videos.
 */
class DownloadPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"已下载"};

    DownloadPagerAdapter(VideoDownloadActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Position is ignored, so any added title would give another copy of this same fragment.
        return VideoDownloadClassFragment.newInstance();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
