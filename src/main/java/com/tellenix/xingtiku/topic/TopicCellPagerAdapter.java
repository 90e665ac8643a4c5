package com.tellenix.xingtiku.topic;

import com.tellenix.ui.adapter.pager.BaseFragmentPagerAdapter;

/**
 * The page count is fixed at construction. Showing a different number of pages needs a new
 * adapter.
 */
public class TopicCellPagerAdapter extends BaseFragmentPagerAdapter {
  private final int pageCount;

  public TopicCellPagerAdapter(androidx.fragment.a.o manager, int count) {
    super(manager);
    pageCount = count;
  }

  @Override
  public androidx.fragment.a.h_2 a(int position) {
    return TopicCellFragment.newInstance(position);
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}
