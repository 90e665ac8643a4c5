/*
 * Handles a tap on an exam group header. A user without topic VIP gets the tips dialog, while a
 * VIP user tapping the first group of a unit that needs sharing gets the share dialog. The click
 * is never consumed, so the list still toggles the group.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

// 分组点击监听（VIP校验与分享）
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final PastExamPapersFragment fragment;

    GroupClickListener(PastExamPapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (!fragment.appInfoBridge.getUserPermission().isTopicVip()) {
            NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.add(dialogFragment, "dialog").commit();
            // Because the group still expands, this callback collapses it again when the dialog
            // closes.
            dialogFragment.setCallback(new GroupClickCollapseCallback(this, groupPosition));
        } else {
            TopicUnit topicUnit = (TopicUnit) fragment.adapter.getGroup(groupPosition);
            if (topicUnit.isNeedShare() && groupPosition == 0) {
                fragment.showShareDialog(topicUnit, groupPosition);
            }
        }
        // false lets the ExpandableListView carry out its normal expand or collapse.
        return false;
    }
}
