/*
 * Pager adapter whose page count is fixed at construction. Each page is a new TopicCellFragment
 * made only from its position index, so nothing else is passed to a page.
 */
package com.tellenix.xingtiku.topic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sytatia.xingtiku.topic.adapter.CachedFragmentPagerAdapter;


public class TopicCellPagerAdapter extends CachedFragmentPagerAdapter {
  private final int pageCount;

  public TopicCellPagerAdapter(FragmentManager manager, int count) {
    super(manager);
    pageCount = count;
  }

  @Override
  public Fragment getItem(int position) {
    return TopicCellFragment.newInstance(position);
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}
