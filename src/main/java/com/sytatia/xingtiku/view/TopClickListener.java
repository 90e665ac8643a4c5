/*
 * Forwards a debounced click on the top view of GzhTipsDialogFragment to its mVTopClick().
 */
package com.sytatia.xingtiku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopClickListener extends DebouncingOnClickListener {
  final GzhTipsDialogFragment_ViewBinding binding;
  final GzhTipsDialogFragment fragment;

  TopClickListener(GzhTipsDialogFragment_ViewBinding binding, GzhTipsDialogFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  /**
   * Repeat taps that arrive before this one is handled are dropped by the base class.
   */
  @Override
  public void doClick(View view) {
      fragment.mVTopClick();
  }
}
