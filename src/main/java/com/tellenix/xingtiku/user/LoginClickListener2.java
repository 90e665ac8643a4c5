package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener2 extends DebouncingOnClickListener {
  final NotPhoneNumberLoginDialog_ViewBinding binding;

  final NotPhoneNumberLoginDialog dialog;

  LoginClickListener2(NotPhoneNumberLoginDialog_ViewBinding binding,
      NotPhoneNumberLoginDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onLoginClick();
  }
}
