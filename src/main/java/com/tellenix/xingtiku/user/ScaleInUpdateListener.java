/*
 * Animator update listener that grows the phone number hint from zero to full size with the
 * animated fraction while moving it to the animator's current top margin.
 */
package com.tellenix.xingtiku.user;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ScaleInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SMSLoginActivity activity;

    ScaleInUpdateListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.phoneNumberHint.setScaleX(animation.getAnimatedFraction());
        activity.phoneNumberHint.setScaleY(animation.getAnimatedFraction());
        ((ViewGroup.MarginLayoutParams) activity.phoneNumberHint.getLayoutParams()).topMargin =
                (int) animation.getAnimatedValue();
        activity.phoneNumberHint.requestLayout();
    }
}
