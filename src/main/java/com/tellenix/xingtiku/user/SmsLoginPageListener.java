package com.tellenix.xingtiku.user;

import androidx.viewpager.widget.ViewPager;

import com.tellenix.util.ui.KeyboardUtil;

class SmsLoginPageListener implements ViewPager.OnPageChangeListener {
  final SMSLoginActivity activity;

  SmsLoginPageListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int p0) {
  }

  @Override
  public void onPageScrolled(int p0, float p1, int p2) {
  }

  @Override
  public void onPageSelected(int p0) {
    KeyboardUtil.hideSoftInput(activity);
    activity.tabLayout.setCurrentTab(p0);
    if (p0 == 0) {
      activity.oneKeyAuthHelper.resetRetryCount();
    }
  }
}
