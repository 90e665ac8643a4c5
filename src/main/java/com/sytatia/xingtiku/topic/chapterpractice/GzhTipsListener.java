/*
 * Callback for the GzhTipsDialogFragment, holding the unit and its group position for the dialog's
 * three outcomes.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.view.GzhTipsDialogFragment;

class GzhTipsListener implements GzhTipsDialogFragment.GzhTipsCallback {
    final ChapterPracticeFragment fragment;
    final int groupPosition;
    final TopicUnit unit;

    GzhTipsListener(ChapterPracticeFragment fragment, int groupPosition, TopicUnit unit) {
        this.fragment = fragment;
        this.groupPosition = groupPosition;
        this.unit = unit;
    }

    @Override
    public void onBottomClick() {
        // The bottom button moves on to the follow dialog for the same unit and group.
        fragment.showFollowDialog(unit, groupPosition);
    }

    @Override
    public void onDismissed() {
        // Dismissing or closing the dialog collapses the group, so the unit is not left expanded.
        fragment.mExpandableListView.collapseGroup(groupPosition);
    }

    @Override
    public void close() {
        fragment.mExpandableListView.collapseGroup(groupPosition);
    }
}
