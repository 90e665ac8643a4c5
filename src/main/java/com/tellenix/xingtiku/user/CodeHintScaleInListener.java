/*
 * Animator update listener that grows the code hint from zero to full size with the animated
 * fraction while moving it to the animator's current top margin.
 */
package com.tellenix.xingtiku.user;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class CodeHintScaleInListener implements ValueAnimator.AnimatorUpdateListener {
    private final SMSLoginActivity activity;

    CodeHintScaleInListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scale equals the fraction, so at fraction 0.5 the hint is drawn at half size, reaching
        // full size at the end.
        activity.codeHint.setScaleY(animation.getAnimatedFraction());
        activity.codeHint.setScaleX(animation.getAnimatedFraction());
        ((ViewGroup.MarginLayoutParams) activity.codeHint.getLayoutParams()).topMargin =
                (int) animation.getAnimatedValue();
        activity.codeHint.requestLayout();
    }
}
