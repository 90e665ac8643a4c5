/*
 * Sets a fixed visibility on the phone number hint when an animation ends. This lets the change
 * wait until the scale animation has run instead of happening at its start.
 */
package com.tellenix.xingtiku.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    private final SMSLoginActivity activity;
    private final int visibility;

    VisibilityAnimatorListener(SMSLoginActivity activity, int visibility) {
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The visibility value is fixed when the listener is built, so each target visibility
        // needs its own listener instance.
        activity.phoneNumberHint.setVisibility(visibility);
    }
}
