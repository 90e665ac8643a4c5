/*
 * Sends a tap on the download row from the view binding to MineFragment. The ButterKnife
 * debouncing base filters rapid repeat taps, so one quick double tap reaches the handler only
 * once.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onRlDownloadClick().
 */
class DownloadClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    DownloadClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRlDownloadClick();
    }
}
