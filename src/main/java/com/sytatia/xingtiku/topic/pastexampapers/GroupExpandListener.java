/*
 * Keeps at most one group open: when a group expands, every other group index is collapsed, so
 * expanding group 1 of 3 collapses groups 0 and 2.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.widget.ExpandableListView;

// 分组展开监听（折叠其它组）
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final PastExamPapersFragment fragment;

    GroupExpandListener(PastExamPapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Without an adapter there is no group count to walk, so nothing collapses.
        if (fragment.adapter != null) {
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    fragment.mExpandableListView.collapseGroup(i);
                }
            }
        }
    }
}
