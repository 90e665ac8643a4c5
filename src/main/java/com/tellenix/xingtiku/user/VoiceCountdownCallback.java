package com.tellenix.xingtiku.user;

import com.tellenix.util.countdown.CountDownTimer;

/**
 * Countdown-finish listener that re-enables the RegisterActivity's tvVoice view when its
 * CountDownTimer completes.
 */
class VoiceCountdownCallback implements CountDownTimer.OnCountdownFinishListener {
  final RegisterActivity activity;

  VoiceCountdownCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCountdownFinish() {
    activity.tvVoice.setEnabled(true);
  }
}
