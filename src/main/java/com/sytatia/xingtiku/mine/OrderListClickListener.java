/*
 * Routes a tap on the order list row to MineFragment. Rapid repeat taps are dropped by the
 * ButterKnife debouncing base, so the order list action runs once per quick burst.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onRlOrderListClicked().
 */
class OrderListClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    OrderListClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRlOrderListClicked();
    }
}
