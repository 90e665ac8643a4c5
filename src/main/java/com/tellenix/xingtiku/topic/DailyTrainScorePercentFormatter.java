/*
 * Formats score bar text as the percent fixed at construction plus "%", ignoring the progress
 * value passed in; e.g. 85 gives "85%".
 */
package com.tellenix.xingtiku.topic;

class DailyTrainScorePercentFormatter implements ScoreBar.ProgressTextFormatter {
  final DailyTrainScoreDialogFragment fragment;

  final int percent;

  DailyTrainScorePercentFormatter(DailyTrainScoreDialogFragment fragment, int percent) {
    this.fragment = fragment;
    this.percent = percent;
  }

  @Override
  public String formatProgress(int i) {
    return percent + "%";
  }
}
