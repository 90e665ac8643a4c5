/*
 * Keeps only the newly expanded unit open by collapsing every other group index when a group
 * opens. For example, with four groups and group 2 opened, groups 0, 1 and 3 are collapsed.
 * Nothing happens while the adapter is null.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.widget.ExpandableListView;

class FragmentGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final AccurateFragment fragment;
    FragmentGroupExpandListener(AccurateFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onGroupExpand(int groupPosition) {
        if (fragment.adapter != null) {
            for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    fragment.mExpandableListView.collapseGroup(i);
                }
            }
        }
    }
}
