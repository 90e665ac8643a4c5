/*
 * Keeps at most one group open: whenever a group expands, every other group counted by the
 * fragment's adapter is collapsed.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final PracticeTestFragment fragment;

    GroupExpandListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // The adapter is null until the first showTopics call; in that case nothing is collapsed.
        if (fragment.adapter != null) {
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    fragment.mExpandableListView.collapseGroup(i);
                }
            }
        }
    }
}
