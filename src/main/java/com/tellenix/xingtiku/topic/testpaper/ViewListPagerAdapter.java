/*
 * Pager adapter that shows a caller-supplied list of ready-made views, one per page. A view is
 * added to the container when its page is created and removed when the page is destroyed.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ViewListPagerAdapter extends PagerAdapter {
    /**
     * Owned list: setViews clears it and copies the given elements in, so later changes to the
     * caller's list do not show here until setViews is called again.
     */
    private List<View> views = new ArrayList<>();

    public ViewListPagerAdapter() {}

    public void setViews(List<View> views) {
        this.views.clear();
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view itself serves as the page key, and isViewFromObject checks it by identity.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }
}
