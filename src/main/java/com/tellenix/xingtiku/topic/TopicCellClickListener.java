/*
 * Debounced click handler that passes the clicked view to TopicCellFragment.onClick. The fragment
 * decides the action from that view alone.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicCellClickListener extends DebouncingOnClickListener {
  final TopicCellFragment fragment;

  final TopicCellFragment_ViewBinding binding;

  TopicCellClickListener(TopicCellFragment_ViewBinding binding, TopicCellFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
