/*
 * Click listener for the pay area that passes each click on to the fragment's llPayClick handler.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayClickListener extends DebouncingOnClickListener {
    final PracticeTestFragment_ViewBinding binding;
    final PracticeTestFragment fragment;

    PayClickListener(PracticeTestFragment_ViewBinding binding, PracticeTestFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops taps that follow too quickly, so a double tap reaches
        // the handler once.
        this.fragment.llPayClick();
    }
}
