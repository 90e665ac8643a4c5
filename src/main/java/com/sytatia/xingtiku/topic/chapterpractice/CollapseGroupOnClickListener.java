/*
 * Dialog button listener that collapses the group at the position captured when the listener was
 * built, whichever button was pressed.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.DialogInterface;

class CollapseGroupOnClickListener implements DialogInterface.OnClickListener {
    final ChapterPracticeFragment fragment;
    final int groupPosition;

    CollapseGroupOnClickListener(ChapterPracticeFragment fragment, int groupPosition) {
        this.fragment = fragment;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.mExpandableListView.collapseGroup(groupPosition);
    }
}
