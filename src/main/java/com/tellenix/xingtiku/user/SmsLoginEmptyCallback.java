/*
 * Countdown finish listener for the SMS login screen whose onFinish is empty, so reaching the end
 * of the countdown triggers nothing here.
 */
package com.tellenix.xingtiku.user;

import com.tellenix.util.countdown.CountDownTimer;

class SmsLoginEmptyCallback implements CountDownTimer.OnFinishListener {
    final SMSLoginActivity activity;

    SmsLoginEmptyCallback(SMSLoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFinish() {
        //no implements
    }
}
