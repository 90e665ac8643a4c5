/*
 * Scrolls the fragment's outer scroll view so that one child view of the expandable list moves to
 * the top.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.view.View;
import android.widget.ExpandableListView;

class ScrollToChildRunnable implements Runnable {
    final ChapterPracticeFragment fragment;
    final int groupPosition;

    ScrollToChildRunnable(ChapterPracticeFragment fragment, int groupPosition) {
        this.fragment = fragment;
        this.groupPosition = groupPosition;
    }

    @Override
    public void run() {
        ExpandableListView listView = fragment.mExpandableListView;
        if (listView == null) {
            return;
        }
        // The index counts the child views currently attached to the list. If the list is gone or
        // has no view at that index, nothing scrolls.
        View child = listView.getChildAt(groupPosition);
        if (child == null) {
            return;
        }
        int[] childLocation = new int[2];
        int[] parentLocation = new int[2];
        child.getLocationInWindow(childLocation);
        fragment.mExpandableListView.getLocationInWindow(parentLocation);
        // For example, a child at window y 900 and the list at window y 300 give a scroll to 600.
        int targetY = childLocation[1] - parentLocation[1];
        fragment.scrollView.scrollTo(0, targetY);
    }
}
