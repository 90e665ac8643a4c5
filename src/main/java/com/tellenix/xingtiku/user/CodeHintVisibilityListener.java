/*
 * Holds one visibility constant chosen at construction and writes it to the activity's codeHint
 * once the animator ends, after the adapter's own callback. A separate instance is needed for each
 * target visibility.
 */
package com.tellenix.xingtiku.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Applies the code hint's visibility at animation end, including after a cancel.
 */
class CodeHintVisibilityListener extends AnimatorListenerAdapter {
    private final SMSLoginActivity activity;
    private final int visibility;

    CodeHintVisibilityListener(SMSLoginActivity activity, int visibility) {
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.codeHint.setVisibility(visibility);
    }
}
