/*
 * Retry button handler for OneKeyLoginCallback's error dialog; it runs oneKeyLogin again with the
 * phone value that callback was created with.
 */
package com.tellenix.xingtiku.user;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    private final OneKeyLoginCallback callback;

    RetryClickListener(OneKeyLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.oneKeyLogin(callback.phone);
    }
}
