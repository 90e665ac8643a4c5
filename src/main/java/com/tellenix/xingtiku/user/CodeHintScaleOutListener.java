/*
 * Animator update listener that shrinks the code hint from full size to zero while moving it to
 * the animator's current top margin.
 */
package com.tellenix.xingtiku.user;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class CodeHintScaleOutListener implements ValueAnimator.AnimatorUpdateListener {
    private final SMSLoginActivity activity;

    CodeHintScaleOutListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Scale runs opposite to the fraction: at fraction 0.25 the hint is at 0.75 scale, and at
        // the end it is 0.
        activity.codeHint.setScaleX(1 - animation.getAnimatedFraction());
        activity.codeHint.setScaleY(1 - animation.getAnimatedFraction());
        ((ViewGroup.MarginLayoutParams) activity.codeHint.getLayoutParams()).topMargin =
                (int) animation.getAnimatedValue();
        // Setting topMargin on the params object alone does not move the view; requestLayout makes
        // the new margin take effect.
        activity.codeHint.requestLayout();
    }
}
