/*
 * Closes the login screen from a dialog button; which dialog or button fired it does not matter,
 * since both arguments are ignored.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

/**
 * Dialog button that closes the activity.
 */
class Login2FinishDialogListener implements DialogInterface.OnClickListener {
        private final Login2Activity activity;

        Login2FinishDialogListener(Login2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }
