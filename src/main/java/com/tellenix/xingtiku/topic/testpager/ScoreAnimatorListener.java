/*
 * When the score animation ends, moves both animated images to a translationX of height minus
 * width; a width of 300 and a height of 100 give -200.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScoreAnimatorListener extends AnimatorListenerAdapter {
    final DailyTrainScoreDialogFragment fragment;
    final int width;
    final int height;

    ScoreAnimatorListener(DailyTrainScoreDialogFragment fragment, int width, int height) {
        this.fragment = fragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Returns when ivAnimator1 is null, so an end callback that arrives after the views are
        // cleared does nothing.
        if (fragment.ivAnimator1 == null) {
            return;
        }
        fragment.ivAnimator1.setTranslationX(-width + height);
        fragment.ivAnimator2.setTranslationX(-width + height);
    }
}
