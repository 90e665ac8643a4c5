/*
 * Dialog button listener that resends the verification code to the RegisterActivity's current
 * username with a true flag.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class RetryRegisterListener implements DialogInterface.OnClickListener {
  final RegisterActivity activity;

  RetryRegisterListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.sendCode(activity.getUsername(), true);
  }
}
