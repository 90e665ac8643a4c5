/*
 * Collapses a group in the fragment's expandable list when the non-VIP tips dialog, opened from a
 * paper tap, is closed, using the group index captured when the callback was built.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

// 非VIP点击取消回调
class ChildClickCollapseCallback implements NotVipTipsDialogFragment.NotVipTipsCallback {
    final ChildClickListener listener;
    final int position;

    ChildClickCollapseCallback(ChildClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void close() {
        listener.fragment.mExpandableListView.collapseGroup(position);
    }
}
