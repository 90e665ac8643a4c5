/*
 * Confirm handler that passes the account and password held in Login2LoginCallback to the
 * activity's onAccountResult.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final Login2LoginCallback dialogHelper;

  ConfirmDialogListener(Login2LoginCallback dialogHelper) {
    this.dialogHelper = dialogHelper;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialogHelper.activity.onAccountResult(dialogHelper.account, dialogHelper.password);
  }
}
