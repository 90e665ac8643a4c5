/*
 * Rechecks the code hint's visibility on every focus change of the watched view, whether gained or
 * lost.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class CodeFocusListener implements View.OnFocusChangeListener {
  final SMSLoginActivity activity;

  CodeFocusListener(SMSLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.updateCodeHintVisibility();
  }
}
