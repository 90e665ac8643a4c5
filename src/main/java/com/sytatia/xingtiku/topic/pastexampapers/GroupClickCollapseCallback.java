/*
 * Collapses a group in the fragment's list when the non-VIP tips dialog, opened from a group tap,
 * is closed, using the group index captured at construction.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

// 取消展开回调
class GroupClickCollapseCallback implements NotVipTipsDialogFragment.NotVipTipsCallback {
    final GroupClickListener listener;
    final int position;

    GroupClickCollapseCallback(GroupClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void close() {
        listener.fragment.mExpandableListView.collapseGroup(position);
    }
}
