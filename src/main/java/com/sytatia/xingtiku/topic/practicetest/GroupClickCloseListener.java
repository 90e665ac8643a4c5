/*
 * Close callback for the non-VIP tips dialog opened from a group tap. When the dialog closes, it
 * collapses the group at the stored position in the fragment's expandable list.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

class GroupClickCloseListener implements NotVipTipsDialogFragment.NotVipTipsCallback {
    final GroupClickListener groupClickListener;
    final int position;

    GroupClickCloseListener(GroupClickListener groupClickListener, int position) {
        this.groupClickListener = groupClickListener;
        this.position = position;
    }

    @Override
    public void close() {
        groupClickListener.fragment.mExpandableListView.collapseGroup(position);
    }
}
