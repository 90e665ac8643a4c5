/*
 * Expands the fragment's list group at point.x and selects child point.y inside it, only logging
 * the error if either call throws, for example for a position that no longer exists.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.util.AppLogger;

class ExpandSelectionRunnable implements Runnable {
    final VipTopicFragment fragment;

    ExpandSelectionRunnable(VipTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.listView.expandGroup(fragment.point.x);
            fragment.listView.setSelectedChild(fragment.point.x, fragment.point.y, true);
        } catch (Exception e) {
            AppLogger.logError("VIPTopicFragment", e);
        }
    }
}
