/*
 * Keeps the tab strip in step with the pager: each page change hides the keyboard and selects the
 * matching tab, and selecting page 0 lets the one-key helper reset an exhausted retry count.
 */
package com.tellenix.xingtiku.user;

import androidx.viewpager.widget.ViewPager;

import com.tellenix.util.ui.KeyboardUtil;

class SmsLoginPageListener implements ViewPager.OnPageChangeListener {
  final SMSLoginActivity activity;

  SmsLoginPageListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    KeyboardUtil.hideSoftInput(activity);
    activity.tabLayout.setCurrentTab(position);
    if (position == 0) {
      activity.oneKeyAuthHelper.resetRetryCount();
    }
  }
}
