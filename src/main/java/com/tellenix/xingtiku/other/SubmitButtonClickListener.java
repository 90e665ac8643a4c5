/*
 * Forwards taps on the complaint page's submit button to the activity's onBtnSubmitClick. As a
 * ButterKnife debouncing listener, it drops a second tap that arrives before the debounce resets.
 */
package com.tellenix.xingtiku.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitButtonClickListener extends DebouncingOnClickListener {
    final ComplaintFeedbackActivity_ViewBinding binding;
    final ComplaintFeedbackActivity target;

    SubmitButtonClickListener(ComplaintFeedbackActivity_ViewBinding binding, ComplaintFeedbackActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onBtnSubmitClick();
    }
}
