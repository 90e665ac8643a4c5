/*
 * On each frame, copies the animator's int value into the translationX of both animated images,
 * and skips the frame once ivAnimator1 is null.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.animation.ValueAnimator;

class ScoreAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final DailyTrainScoreDialogFragment fragment;

    ScoreAnimatorUpdateListener(DailyTrainScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.ivAnimator1 == null) {
            return;
        }
        // The cast needs an animator that produces ints, such as ValueAnimator.ofInt; a float
        // value would throw ClassCastException.
        int value = (int) animation.getAnimatedValue();
        fragment.ivAnimator1.setTranslationX(value);
        fragment.ivAnimator2.setTranslationX(value);
    }
}
