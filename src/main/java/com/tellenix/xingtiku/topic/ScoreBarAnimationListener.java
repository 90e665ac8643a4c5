/*
 * Copies each frame of a ValueAnimator into the score bar with the bar's own animation off, so the
 * animator alone drives the motion. The animated value must be an Integer, or the cast throws.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;

class ScoreBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final ScoreBar scoreBar;

    ScoreBarAnimationListener(ScoreBar scoreBar) {
        this.scoreBar = scoreBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        scoreBar.setProgress(value, false);
    }
}
