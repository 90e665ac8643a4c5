/*
 * Group click listener that ExpandListView installs on itself.
 */
package com.sytatia.xingtiku.view;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ExpandListView listView;

    ExpandGroupClickListener(ExpandListView listView) {
        this.listView = listView;
    }

    /**
     * Returning false leaves the click unhandled, so the list performs its default expand or
     * collapse of the group.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }
}
