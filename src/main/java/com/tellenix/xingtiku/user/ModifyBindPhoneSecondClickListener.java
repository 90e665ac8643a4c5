package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding into the same onClick(view). The clicked view decides the action.
 */
class ModifyBindPhoneSecondClickListener extends DebouncingOnClickListener {
    final ModifyBindPhoneActivity_ViewBinding binding;
    private final ModifyBindPhoneActivity activity;

    ModifyBindPhoneSecondClickListener(ModifyBindPhoneActivity_ViewBinding binding, ModifyBindPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
