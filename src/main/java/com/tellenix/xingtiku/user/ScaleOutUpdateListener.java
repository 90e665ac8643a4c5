/*
 * Animator update listener that shrinks the phone number hint from full size to zero while moving
 * it to the animator's current top margin.
 */
package com.tellenix.xingtiku.user;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ScaleOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SMSLoginActivity activity;

    ScaleOutUpdateListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scale is one minus the fraction, so at fraction 0.25 the hint is at 0.75 scale, and it
        // is 0 when the animation ends.
        activity.phoneNumberHint.setScaleX(1 - animation.getAnimatedFraction());
        activity.phoneNumberHint.setScaleY(1 - animation.getAnimatedFraction());
        ((ViewGroup.MarginLayoutParams) activity.phoneNumberHint.getLayoutParams()).topMargin =
                (int) animation.getAnimatedValue();
        // Setting the margin field alone does not move the view; requestLayout applies it.
        activity.phoneNumberHint.requestLayout();
    }
}
