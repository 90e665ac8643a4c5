/*
 * Posted to the UI thread by SmsEventHandler to call submitModifyBindPhone on the activity that
 * handler holds.
 */
package com.tellenix.xingtiku.user;

class ModifyBindPhoneSuccessRunnable implements Runnable {
    private final SmsEventHandler handler;

    ModifyBindPhoneSuccessRunnable(SmsEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.submitModifyBindPhone();
    }
}
