/*
 * Returns false for every group click, so the expandable list keeps its default behaviour of
 * expanding or collapsing the tapped group.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.widget.ExpandableListView;

class NoOpGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final FreeTopicFragment fragment;

    NoOpGroupClickListener(FreeTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
