package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the dialog's login view to the dialog's onLoginClick. The clicked
 * view is not passed on, and the binding is only stored.
 */
class NotPhoneNumberLoginClickListener extends DebouncingOnClickListener {
  final NotPhoneNumberLoginDialog_ViewBinding binding;

  final NotPhoneNumberLoginDialog dialog;

  NotPhoneNumberLoginClickListener(NotPhoneNumberLoginDialog_ViewBinding binding,
      NotPhoneNumberLoginDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onLoginClick();
  }
}
