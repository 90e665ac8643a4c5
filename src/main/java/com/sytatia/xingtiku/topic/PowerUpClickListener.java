/*
 * Sends a click to the fragment's onPowerUpClick handler, with the debouncing base class dropping
 * repeat clicks until its posted reset runs.
 */
package com.sytatia.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PowerUpClickListener extends DebouncingOnClickListener {

    final TopicLibFragment fragment;
    final TopicLibFragment_ViewBinding binding;

    PowerUpClickListener(TopicLibFragment_ViewBinding binding, TopicLibFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPowerUpClick();
    }
}
