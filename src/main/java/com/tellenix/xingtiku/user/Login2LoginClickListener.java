/*
 * ButterKnife click handler that filters out rapid repeated taps and forwards the login button
 * click, with its view, to the activity's onLoginClick.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Login2LoginClickListener extends DebouncingOnClickListener {
    final Login2Activity_ViewBinding binding;
    private final Login2Activity activity;

    Login2LoginClickListener(Login2Activity_ViewBinding binding, Login2Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginClick(view);
    }
}
