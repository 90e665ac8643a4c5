/*
 * Handles taps on a group header in the practice list. When the user lacks topic VIP permission,
 * it shows the non-VIP tips dialog with a callback that collapses that group once the dialog
 * closes.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.view.View;
import android.widget.ExpandableListView;

import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final PracticeTestFragment fragment;

    GroupClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (fragment.appInfoBridge.getUserPermission().isTopicVip()
                || fragment.appInfoBridge.getUserPermission().isTopicVip()) {
            //用户有权限

        } else {
            //用户没权限
            NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();

            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .add(dialogFragment, "dialog")
                    .commit();
            dialogFragment.setCallback(new GroupClickCloseListener(GroupClickListener.this, groupPosition));
        }

        // Always returns false, so the list still toggles the group itself. For a non-VIP user,
        // the dialog's close callback then collapses the group.
        return false;
    }
}
