/*
 * Handles taps on a unit header by running the fragment's unlock check for that unit.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.contract.topicentity.TopicUnit;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChapterPracticeFragment fragment;

    GroupClickListener(ChapterPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        TopicUnit parentTopic = (TopicUnit) fragment.adapter.getGroup(groupPosition);
        fragment.checkUnlock(parentTopic, groupPosition);
        // Returning false leaves expanding and collapsing to the list's default handling, so the
        // group still toggles after checkUnlock runs.
        return false;
    }

}
