/*
 * Close button handler: hides the soft keyboard before finishing the login activity so the
 * keyboard isn't left open.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.tellenix.util.ui.KeyboardUtil;

class LoginCloseClickListener implements View.OnClickListener {
  final Login2Activity activity;

  LoginCloseClickListener(Login2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    KeyboardUtil.hideSoftInput(activity);
    activity.finish();
  }
}
