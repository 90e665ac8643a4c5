/*
 * Debounced click listener that forwards clicks to the fragment's onViewClicked; the binding
 * reference is stored but not read here.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DailyHistoryViewClickListener extends DebouncingOnClickListener {
    final TestPaperDailyHistoryFragment_ViewBinding binding;
    final TestPaperDailyHistoryFragment fragment;

    DailyHistoryViewClickListener(TestPaperDailyHistoryFragment_ViewBinding binding, TestPaperDailyHistoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
