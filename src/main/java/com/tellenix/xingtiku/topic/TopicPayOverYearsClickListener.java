/*
 * Debounced click handler for TopicPayActivity. Repeated fast clicks are dropped by ButterKnife's
 * base class, and the remaining click goes to the activity's shared onClick with the clicked view.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPayOverYearsClickListener extends DebouncingOnClickListener {
    final TopicPayActivity_ViewBinding binding;
    final TopicPayActivity activity;

    TopicPayOverYearsClickListener(TopicPayActivity_ViewBinding binding, TopicPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
