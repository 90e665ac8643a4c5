/*
 * Forwards a tap on the profile header row to MineFragment. Its ButterKnife base class debounces
 * the taps, so a fast double tap starts the header action a single time.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onRlHeaderClicked().
 */
class HeaderClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    HeaderClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRlHeaderClicked();
    }
}
