/*
 * Debounced click handler that forwards a tap to the score dialog fragment's
 * onTvLookWrongsClicked, dropping a quick repeat.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TvLookWrongsClickListener extends DebouncingOnClickListener {
    final DailyTrainScoreDialogFragment_ViewBinding binding;
    final DailyTrainScoreDialogFragment target;

    TvLookWrongsClickListener(DailyTrainScoreDialogFragment_ViewBinding binding, DailyTrainScoreDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onTvLookWrongsClicked();
    }
}
