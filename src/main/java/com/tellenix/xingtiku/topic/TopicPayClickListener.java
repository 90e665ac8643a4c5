/*
 * Butter Knife debounced click listener that forwards the clicked view to
 * TopicPayActivity.onClick. The debouncing base class drops taps that come in quick succession.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPayClickListener extends DebouncingOnClickListener {
  final TopicPayActivity_ViewBinding binding;
  final TopicPayActivity activity;

  TopicPayClickListener(TopicPayActivity_ViewBinding binding,
      TopicPayActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
