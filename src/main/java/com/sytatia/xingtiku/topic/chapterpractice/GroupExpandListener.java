/*
 * Keeps at most one group open: when a group expands, every other group is collapsed.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ChapterPracticeFragment fragment;

    GroupExpandListener(ChapterPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Without an adapter there is no group count to loop over, so nothing is collapsed.
        if (fragment.adapter == null) {
            return;
        }
        int count = fragment.adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                //自动收起其他没有被展开的group
                fragment.mExpandableListView.collapseGroup(i);
            }
        }
    }
}
