/*
 * Forwards a tap on the wrong-question row to MineFragment.onRlWrongClick(), through ButterKnife's
 * debounced listener, so rapid repeat taps are dropped first.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onRlWrongClick().
 */
class WrongClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    WrongClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the base class instead of onClick, only for taps that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        fragment.onRlWrongClick();
    }
}
