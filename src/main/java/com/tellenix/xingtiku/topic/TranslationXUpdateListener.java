/*
 * Moves the indicator view horizontally on each animation frame, taking the animator's Integer
 * value as the translation in pixels.
 */
package com.tellenix.xingtiku.topic;

import android.animation.ValueAnimator;

class TranslationXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final TopicWrongIndicatorView view;

  TranslationXUpdateListener(TopicWrongIndicatorView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    int value = (Integer) valueAnimator.getAnimatedValue();
    view.indicatorView.setTranslationX((float) value);
  }
}
