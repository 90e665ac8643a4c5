/*
 * Scrolls the fragment's outer scroll view to a visible list child's vertical distance from the
 * top of the expandable list, measured in window coordinates. It returns without scrolling when
 * the list is gone or no child exists at the given position.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.view.View;
import android.widget.ExpandableListView;

class FragmentScrollRunnable implements Runnable {
    final int position;
    final AccurateFragment fragment;

    FragmentScrollRunnable(AccurateFragment accurateFragment, int position) {
        this.fragment = accurateFragment;
        this.position = position;
    }

    @Override
    public void run() {
        ExpandableListView listView = fragment.mExpandableListView;
        if (listView == null) {
            return;
        }
        // getChildAt counts only the children currently laid out, so position is an index among
        // attached rows, not an adapter position. An index past those rows yields null.
        View v = listView.getChildAt(this.position);
        if (v == null) {
            return;
        }
        int screenLoc[] = new int[2];
        int windowLoc[] = new int[2];
        v.getLocationInWindow(screenLoc);
        fragment.mExpandableListView.getLocationInWindow(windowLoc);
        // Offset is the child's window y minus the list's window y. For example, child 900 and
        // list 300 gives scrollTo(0, 600).
        int offset = -(windowLoc[1] - screenLoc[1]);
        fragment.scrollView.scrollTo(0, offset);
    }
}
