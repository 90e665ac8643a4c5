package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that forwards to the activity's shared onClick, which tells views apart by the
 * view passed in.
 */
class ModifyBindPhoneClickListener2 extends DebouncingOnClickListener {
    final ModifyBindPhoneActivity_ViewBinding binding;
    private final ModifyBindPhoneActivity activity;

    ModifyBindPhoneClickListener2(ModifyBindPhoneActivity_ViewBinding binding, ModifyBindPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
