/*
 * Turns group-header taps into whole-group selection while the fragment is in edit mode. Outside
 * edit mode the list handles the tap itself.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * <p>组点击的监听器</p>
 */

class VideoGroupClickListener implements ExpandableListView.OnGroupClickListener {


    final VideoDownloadedFragmentNew fragment;

    VideoGroupClickListener(VideoDownloadedFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (fragment.editMode) {
            // The group's new check state is the inverse of its current one, so each tap toggles
            // it.
            fragment.selectGroup(groupPosition, !fragment.groups.get(groupPosition).isCheck());
            // Returning true consumes the click, so the group does not expand or collapse while
            // selecting.
            return true;
        } else {
            // Returning false lets the list expand or collapse the group as usual.
            return false;
        }
    }
}
