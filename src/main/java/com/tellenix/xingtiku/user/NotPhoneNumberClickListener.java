/*
 * ButterKnife click handler that filters out rapid repeated taps and forwards the
 * not-my-phone-number link click to the activity's onNotPhoneNumberClick.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotPhoneNumberClickListener extends DebouncingOnClickListener {
    final Login2Activity_ViewBinding binding;
    private final Login2Activity activity;

    NotPhoneNumberClickListener(Login2Activity_ViewBinding binding, Login2Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onNotPhoneNumberClick();
    }
}
