/*
 * Carries a message onto the main thread for BaseActivity.showMessage, where run calls showToast,
 * which drops empty messages.
 */
package com.tellenix.bokecc_live_new.base;

class ToastRunnable implements Runnable {
    final BaseActivity activity;
    final String message;

    ToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showToast(message);
    }
}
