/*
 * Opens the redo of not-yet-mastered questions when a section of the wrong-question book with
 * wrong questions is tapped.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellenix.xingtiku.topic.modes.WrongSetModePerformer;

/** A section with wrong questions opens the redo of the questions not mastered yet. */
class WrongSetItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TopicWrongSetActivity activity;

    WrongSetItemClickListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the activity's adapter, not the passed one. A null item or a count
        // of 0 ignores the tap.
        TopicWrongSetActivity.TopicWrongSetItem item = activity.adapter.getItem(position);
        if (item != null && item.getCurrentCount() > 0) {
            WrongSetModePerformer.start(view.getContext(), 0);
        }
    }
}
