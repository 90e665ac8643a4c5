/*
 * Routes clicks from the view binding of TopicSettingPopupWindow to its onClick through Butter
 * Knife's debouncing listener, so repeated rapid clicks trigger only once.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicSettingDebouncingClickListener extends DebouncingOnClickListener {
    final TopicSettingPopupWindow_ViewBinding binding;
    final TopicSettingPopupWindow window;

    TopicSettingDebouncingClickListener(TopicSettingPopupWindow_ViewBinding binding, TopicSettingPopupWindow window) {
        this.binding = binding;
        this.window = window;
    }

    @Override
    public void doClick(View view) {
        // Called by DebouncingOnClickListener only for a click that is not suppressed as a repeat.
        window.onClick(view);
    }
}
