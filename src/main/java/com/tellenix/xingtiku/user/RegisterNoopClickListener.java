/*
 * Click handler on the registration screen that does nothing when clicked.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

class RegisterNoopClickListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterNoopClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
