/*
 * Writes each Integer frame of a ValueAnimator into the score dialog's paper score text, so the
 * number counts in step with the animation.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;

class TextUpdateAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ScoreDialogFragment fragment;

    TextUpdateAnimationListener(ScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        fragment.paperScoreView.setText(String.valueOf(value));
    }
}
