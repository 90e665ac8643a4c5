/*
 * Pager adapter over a list of ready-made views, where each page's key object is the view itself.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ListPagerAdapter extends PagerAdapter {
  private List<View> views = new ArrayList<>();

  public ListPagerAdapter() {
  }

  /**
   * Copies the given views into the adapter's own list, so later changes to the caller's list
   * don't show up here.
   */
  public void setViews(List<View> newViews) {
    views.clear();
    views.addAll(newViews);
    notifyDataSetChanged();
  }

  @Override
  public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position,
      @androidx.annotation.NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return views.size();
  }

  @Override
  @androidx.annotation.NonNull
  public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
    // addView throws if the view already has a parent, so a view must be removed by destroyItem
    // before it is instantiated again.
    View view = views.get(position);
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(@androidx.annotation.NonNull View view,
      @androidx.annotation.NonNull Object object) {
    // Identity comparison works because instantiateItem returns the view itself as the page key.
    return view == object;
  }
}
