/*
 * Passes each frame value of a colour ValueAnimator to the indicator view's background, so the
 * animator must produce Integer colour values.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;

class BackgroundColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final TopicWrongIndicatorView view;

  BackgroundColorUpdateListener(TopicWrongIndicatorView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    view.indicatorView.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()));
  }
}
