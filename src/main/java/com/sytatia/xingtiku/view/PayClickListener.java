/*
 * Forwards a tap on the pay text of the non-VIP tips dialog to
 * NotVipTipsDialogFragment.onMTvPayClick(), through ButterKnife's debounced listener, which drops
 * rapid repeat taps.
 */
package com.sytatia.xingtiku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onMTvPayClick().
 */
class PayClickListener extends DebouncingOnClickListener {
    final NotVipTipsDialogFragment_ViewBinding binding;
    final NotVipTipsDialogFragment fragment;

    PayClickListener(NotVipTipsDialogFragment_ViewBinding binding, NotVipTipsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the base class instead of onClick, only for taps that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        fragment.onMTvPayClick();
    }
}
