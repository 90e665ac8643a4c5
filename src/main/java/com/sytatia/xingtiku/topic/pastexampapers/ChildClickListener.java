/*
 * Handles a tap on a paper inside an exam group. A user without topic VIP gets the tips dialog,
 * the first group of a unit that needs sharing gets the share dialog, and otherwise the paper page
 * opens. The checks run in that order, so the VIP gate comes before the share gate. After a paper
 * opens, the listener raises tipPending, which VipRefreshReceiver reads to reload once.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

// 子项点击监听（VIP校验、分享、跳转）
class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final PastExamPapersFragment fragment;

    ChildClickListener(PastExamPapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (!fragment.appInfoBridge.getUserPermission().isTopicVip()) {
            NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.add(dialogFragment, "dialog").commit();
            // The callback collapses the tapped group when the dialog closes.
            dialogFragment.setCallback(new ChildClickCollapseCallback(this, groupPosition));
            return false;
        }
        TopicUnit topicUnit = (TopicUnit) fragment.adapter.getGroup(groupPosition);
        // Only group 0 can require a share, so a unit that needs sharing at position 2 opens its
        // paper directly.
        if (topicUnit.isNeedShare() && groupPosition == 0) {
            fragment.showShareDialog(topicUnit, groupPosition);
            return false;
        }
        TopicUnit.Test test = (TopicUnit.Test) fragment.adapter.getChild(groupPosition, childPosition);
        AppComponent.obtain(fragment.requireContext()).getTopicDataBridge()
                .startVipTopicPage(fragment.requireContext(),
                        test.getId(), test.getName(), topicUnit.getName());
        fragment.tipPending = true;
        // Returning true tells the list that this click was handled.
        return true;
    }
}
