/*
 * Refreshes the phone hint visibility in SMSLoginActivity whenever a watched view gains or loses
 * focus.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class SmsLoginFocusListener implements View.OnFocusChangeListener {
  final SMSLoginActivity activity;

  SmsLoginFocusListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.updatePhoneHintVisibility();
  }
}
