/*
 * When the animation it listens to ends, starts the practice text's animation and selects page 0,
 * so the two animations run one after the other. Start and repeat events are ignored.
 */
package com.tellenix.xingtiku.topic;

import android.view.animation.Animation;

class TopicPayAnimationListener implements Animation.AnimationListener {
    final TopicPayActivity activity;

    TopicPayAnimationListener(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mPracticeText.startAnimation(activity.practiceAnimation);
        activity.selectPage(0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
