/*
 * Negative-choice handler for the Login2LoginCallback dialog; clicking does nothing here, and the
 * stored helper is never read.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final Login2LoginCallback dialogHelper;

  CancelDialogListener(Login2LoginCallback dialogHelper) {
    this.dialogHelper = dialogHelper;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // nothing to do.
  }
}
