/*
 * Scrolls the fragment's outer scroll view so that a chosen child of the expandable list sits at
 * the top, by comparing the window positions of that child and the list.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.view.View;
import android.widget.ExpandableListView;

class ScrollToChildRunnable implements Runnable {


    final PracticeTestFragment fragment;

    final int position;

    ScrollToChildRunnable(PracticeTestFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        ExpandableListView listView = fragment.mExpandableListView;
        // Stops if the fragment's views were unbound before this ran.
        if (listView == null) {
            return;
        }
        View curView = listView.getChildAt(position);
        // getChildAt indexes only the currently laid-out children, so an index past them yields
        // null and no scroll.
        if (curView == null) {
            return;
        }
        int screenPos[] = new int[2];
        int viewPos[] = new int[2];
        //获取展开的位置在窗口中的位置
        curView.getLocationInWindow(screenPos);
        //获取整个view在窗口中的位置
        fragment.mExpandableListView.getLocationInWindow(viewPos);
        // Example: list top at y=200 and child at y=500 give an offset of -300 and a scrollPos of
        // 300, the child's distance below the list top.
        int offset = viewPos[1] - screenPos[1];

        int scrollPos = -offset;


        fragment.scrollView.scrollTo(0, scrollPos);
    }
}
