/*
 * Forwards a tap on the pay area to the fragment's llPayClick. The ButterKnife debouncing base
 * class calls doClick and drops rapid repeat taps.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 支付区域点击
class LlPayClickListener extends DebouncingOnClickListener {
    final PastExamPapersFragment_ViewBinding binding;
    final PastExamPapersFragment fragment;

    LlPayClickListener(PastExamPapersFragment_ViewBinding binding, PastExamPapersFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.llPayClick();
    }
}
