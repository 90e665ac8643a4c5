/*
 * Moves the pager to the selected tab, and reselecting a tab does nothing; together with
 * SmsLoginPageListener, this keeps tabs and pages matched.
 */
package com.tellenix.xingtiku.user;

import com.flyco.tablayout.listener.OnTabSelectListener;

class SmsLoginTabListener implements OnTabSelectListener {
  final SMSLoginActivity activity;

  SmsLoginTabListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  public void onTabSelect(int position) {
    activity.viewPager.setCurrentItem(position);
  }
}
