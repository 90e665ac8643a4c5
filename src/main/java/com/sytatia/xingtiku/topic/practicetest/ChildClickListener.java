/*
 * Handles taps on a test row in the practice list. Users without topic VIP permission get the tips
 * dialog; permitted users are sent to the VIP topic page for that test. It also sets the
 * fragment's pendingRefresh flag, which PageDestroyReceiver reads to reload topics when the opened
 * page reports it was destroyed.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.view.NotVipTipsDialogFragment;

class ChildClickListener implements ExpandableListView.OnChildClickListener {


    final PracticeTestFragment fragment;

    ChildClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(
            ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


        // Permission is checked on every tap, so a change in VIP status applies to the next click.
        if (!fragment.appInfoBridge.getUserPermission().isTopicVip()) {
            //用户没权限
            NotVipTipsDialogFragment dialogFragment = NotVipTipsDialogFragment.newInstance();

            fragment.getActivity().getSupportFragmentManager().beginTransaction()
                    .add(dialogFragment, "dialog")
                    .commit();
            // The callback collapses the tapped row's group when the dialog closes. Returning
            // false reports the click as unhandled.
            dialogFragment.setCallback(new ChildClickCloseListener(ChildClickListener.this, groupPosition));
            return false;
        }
        TopicUnit topicUnit = (TopicUnit) fragment.adapter.getGroup(groupPosition);
        TopicUnit.Test test = (TopicUnit.Test) fragment.adapter.getChild(groupPosition, childPosition);
        AppComponent.obtain(fragment.requireContext())
                .getTopicDataBridge()
                .startVipTopicPage(
                        fragment.requireContext(),
                        test.getId(),
                        test.getName(),
                        topicUnit.getName()
                );
        // Marks the list as possibly stale, so the next topic_page_destroy broadcast triggers a
        // reload.
        fragment.pendingRefresh = true;
        return true;
    }
}
