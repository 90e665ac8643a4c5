/*
 * Scrolls the fragment's outer scroll view so that a given row of the expandable list lands at the
 * scroll offset, measuring both the row and the list in window coordinates.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.view.View;
import android.widget.ExpandableListView;

// 滚动到指定分组
class ScrollToChildRunnable implements Runnable {
    final PastExamPapersFragment fragment;
    final int position;

    ScrollToChildRunnable(PastExamPapersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (fragment.mExpandableListView == null) return;
        ExpandableListView listView = fragment.mExpandableListView;
        // position indexes the list's currently laid-out child views, so an index outside them
        // gives null and nothing scrolls.
        View grapView = listView.getChildAt(position);
        if (grapView == null) {
            return;
        }
        int[] listviewLoc = new int[2];
        int[] absListviewLoc = new int[2];
        grapView.getLocationInWindow(listviewLoc);
        fragment.mExpandableListView.getLocationInWindow(absListviewLoc);
        // Child window Y minus list window Y, e.g. 900 - 300 scrolls to 600.
        int offset = listviewLoc[1] - absListviewLoc[1];
        fragment.scrollView.scrollTo(0, offset);
    }
}
