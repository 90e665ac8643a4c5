/*
 * Debounced click listener that passes the clicked view to the bind-phone activity's onClick; the
 * binding reference is stored but not read here.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyBindPhoneClickListener extends DebouncingOnClickListener {
    final ModifyBindPhoneActivity_ViewBinding binding;
    final ModifyBindPhoneActivity activity;

    ModifyBindPhoneClickListener(ModifyBindPhoneActivity_ViewBinding binding, ModifyBindPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
