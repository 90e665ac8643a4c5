/*
 * Forwards a debounced click on the bottom view of GzhTipsDialogFragment to its mVBottomClick().
 */
package com.sytatia.xingtiku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomClickListener extends DebouncingOnClickListener {
  final GzhTipsDialogFragment_ViewBinding binding;
  final GzhTipsDialogFragment fragment;

  BottomClickListener(GzhTipsDialogFragment_ViewBinding binding, GzhTipsDialogFragment target) {
    this.binding = binding;
    this.fragment = target;

  }

  /**
   * DebouncingOnClickListener drops taps that arrive before the previous click has been handled.
   */
  @Override
  public void doClick(View view) {
    fragment.mVBottomClick();
  }
}
