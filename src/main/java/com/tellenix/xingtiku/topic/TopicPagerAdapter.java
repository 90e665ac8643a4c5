/*
 * Pager adapter that serves prebuilt views from the activity's pages list. On instantiation each
 * position's view is added to the container and returned as its own key object; on destroy the
 * view at that position is removed.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

/**
 * TopicPayActivity 中 ViewPager 的 Adapter
 */
class TopicPagerAdapter extends PagerAdapter {
    final TopicPayActivity activity;

    TopicPagerAdapter(final TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pages.get(position));
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // The base class reports every item as unchanged, so notifyDataSetChanged does not rebuild
        // pages that are already attached.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ViewParent parent = activity.pages.get(position).getParent();

        // ViewGroup.addView throws IllegalStateException if this page view still has a parent.
        container.addView(activity.pages.get(position));

        return activity.pages.get(position);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

}
