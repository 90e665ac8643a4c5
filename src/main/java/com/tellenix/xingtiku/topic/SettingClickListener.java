/*
 * Debounced click handler. Each click that passes the debounce check is handed to the settings
 * popup's onClick, and the clicked view is passed through unchanged.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final TopicSettingPopupWindow_ViewBinding binding;
    final TopicSettingPopupWindow popupWindow;

    SettingClickListener(TopicSettingPopupWindow_ViewBinding binding,
            TopicSettingPopupWindow finder) {
        this.binding = binding;
        this.popupWindow = finder;
    }

    @Override
    public void doClick(View view) {
        popupWindow.onClick(view);
    }
}
