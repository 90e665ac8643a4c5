/*
 * Forwards a tap on the close icon of the non-VIP tips dialog to
 * NotVipTipsDialogFragment.onMIvCloseClick(), through ButterKnife's debounced listener, which
 * drops rapid repeat taps.
 */
package com.sytatia.xingtiku.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onMIvCloseClick().
 */
class CloseClickListener extends DebouncingOnClickListener {
    final NotVipTipsDialogFragment_ViewBinding binding;
    final NotVipTipsDialogFragment fragment;

    CloseClickListener(NotVipTipsDialogFragment_ViewBinding binding, NotVipTipsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Called by the base class instead of onClick, only for taps that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        fragment.onMIvCloseClick();
    }
}
