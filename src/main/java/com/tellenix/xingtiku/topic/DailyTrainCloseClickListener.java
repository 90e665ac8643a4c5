/*
 * Debounced click handler that sends a click to the score dialog fragment's onIbCloseClicked,
 * whatever view was clicked. DebouncingOnClickListener filters rapid repeat clicks before doClick
 * runs.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyTrainCloseClickListener extends DebouncingOnClickListener {
  final DailyTrainScoreDialogFragment fragment;

  final DailyTrainScoreDialogFragment_ViewBinding binding;

  DailyTrainCloseClickListener(DailyTrainScoreDialogFragment_ViewBinding binding,
      DailyTrainScoreDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onIbCloseClicked();
  }
}
