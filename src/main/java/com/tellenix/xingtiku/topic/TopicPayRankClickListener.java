/*
 * Debounced click handler for TopicPayActivity. Quick repeat clicks are filtered by ButterKnife's
 * base class, and doClick sends the view to the activity's shared onClick.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicPayRankClickListener extends DebouncingOnClickListener {
    final TopicPayActivity_ViewBinding binding;
    final TopicPayActivity activity;

    TopicPayRankClickListener(TopicPayActivity_ViewBinding binding, TopicPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
