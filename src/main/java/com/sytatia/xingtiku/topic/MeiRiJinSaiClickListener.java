/*
 * Sends a click to the fragment's onMTvMeiRiJinsaiClick handler, with the debouncing base class
 * dropping repeat clicks until its posted reset runs.
 */
package com.sytatia.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MeiRiJinSaiClickListener extends DebouncingOnClickListener {

    final TopicLibFragment fragment;
    final TopicLibFragment_ViewBinding binding;

    MeiRiJinSaiClickListener(TopicLibFragment_ViewBinding binding, TopicLibFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onMTvMeiRiJinsaiClick();
    }
}
