package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

/**
 * Dialog button that closes the activity.
 */
class FinishClickListener2 implements DialogInterface.OnClickListener {
        private final Login2Activity activity;

        FinishClickListener2(Login2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    }
