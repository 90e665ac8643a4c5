/*
 * Handles a pick in the debug account list: the chosen index selects a pair, its first value fills
 * the username field, a fixed string fills the password field, and the soft keyboard is hidden.
 */
package com.tellenix.xingtiku.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Pair;

import com.tellenix.util.ui.KeyboardUtil;

import java.util.List;

class AccountPickListener implements DialogInterface.OnClickListener {
  final DebugAccountDialogListener owner;
  final List accounts;

  AccountPickListener(DebugAccountDialogListener owner, List accounts) {
    this.owner = owner;
    this.accounts = accounts;
  }

  @Override
  @SuppressLint("")
  public void onClick(DialogInterface dialog, int which) {
    // which is the row index; it lines up with this list because DebugAccountDialogListener builds
    // the rows from the same list, in the same order.
    Pair<String, String> item = (Pair<String, String>) accounts.get(which);
    owner.activity.mEtUserName.setText(item.first);
    owner.activity.mEtPassword.setText("<debug-account-password>");
    KeyboardUtil.hideSoftInput(owner.activity);
  }
}
