package com.tellenix.xingtiku.topic;

/** The first ring shows the number of right answers instead of a percentage. */
class DailyTrainCorrectCountFormatter implements ScoreBar.ProgressTextFormatter {
    final DailyTrainScoreDialogFragment fragment;

    final int rightCount;

    DailyTrainCorrectCountFormatter(DailyTrainScoreDialogFragment fragment, int rightCount) {
        this.fragment = fragment;
        this.rightCount = rightCount;
    }

    @Override
    public String formatProgress(int progress) {
        return String.valueOf(rightCount);
    }
}
