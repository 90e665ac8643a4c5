/*
 * Delayed task that expands the group at the fragment's anchor x and selects the child at anchor
 * y. Any exception the list view throws is printed and swallowed, so it does not reach the caller.
 */
package com.tellenix.xingtiku.topic.legacy;

class ExpandGroupRunnable implements Runnable {
    final FreeTopicFragment fragment;

    ExpandGroupRunnable(FreeTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.listView.expandGroup(fragment.anchorPoint.x);
            fragment.listView.setSelectedChild(fragment.anchorPoint.x, fragment.anchorPoint.y, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
