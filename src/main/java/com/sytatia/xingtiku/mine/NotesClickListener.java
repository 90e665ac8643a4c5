/*
 * Passes a tap on the notes row from the view binding to MineFragment. The ButterKnife base class
 * debounces the taps, so a rapid double tap calls the handler just once.
 */
package com.sytatia.xingtiku.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to onRlNotesClick().
 */
class NotesClickListener extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    NotesClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRlNotesClick();
    }
}
