/*
 * Click handler built on ButterKnife's DebouncingOnClickListener, so a quick repeated tap is
 * dropped; each accepted tap calls onIbCloseClicked on the score dialog fragment.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IbCloseClickListener extends DebouncingOnClickListener {
    final DailyTrainScoreDialogFragment_ViewBinding binding;
    final DailyTrainScoreDialogFragment target;

    IbCloseClickListener(DailyTrainScoreDialogFragment_ViewBinding binding, DailyTrainScoreDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onIbCloseClicked();
    }
}
