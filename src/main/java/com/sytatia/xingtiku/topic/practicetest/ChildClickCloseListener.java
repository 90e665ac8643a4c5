/*
 * Close callback for the non-VIP tips dialog opened from a child tap. When the dialog closes, it
 * collapses the group at the stored position in the fragment's expandable list.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

class ChildClickCloseListener implements NotVipTipsDialogFragment.NotVipTipsCallback {
    final ChildClickListener childClickListener;

    final int position;

    ChildClickCloseListener(ChildClickListener childClickListener, int position) {
        this.childClickListener = childClickListener;
        this.position = position;
    }

    @Override
    public void close() {
        childClickListener.fragment.mExpandableListView.collapseGroup(position);
    }
}
