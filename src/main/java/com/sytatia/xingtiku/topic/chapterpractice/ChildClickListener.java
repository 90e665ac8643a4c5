/*
 * Handles taps on a chapter row. A locked unit sends the user to the unlock flow; otherwise the
 * chapter's practice page opens with the chapter's id, name and parent name.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.view.View;
import android.widget.ExpandableListView;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.topicentity.TopicUnit;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChapterPracticeFragment fragment;

    ChildClickListener(ChapterPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //判断是否是会员
        TopicUnit parentTopic = (TopicUnit) fragment.adapter.getGroup(groupPosition);
        // The unlock flow runs only when the user lacks topic VIP and the parent unit needs
        // sharing. A VIP user, or a unit whose isNeedShare is false, goes straight to the practice
        // page.
        if (!fragment.appInfoBridge.getUserPermission().isTopicVip() && parentTopic.isNeedShare()) {
            fragment.checkUnlock(parentTopic, groupPosition);
        } else {
            //跳转到做题的界面
            TopicUnit.TopicChapter childTopic = (TopicUnit.TopicChapter) fragment.adapter.getChild(groupPosition, childPosition);
            AppComponent.obtain(fragment.requireContext())
                    .getTopicDataBridge()
                    .startFreeTopicPage(
                            fragment.requireContext(),
                            childTopic.getId(),
                            childTopic.getName(),
                            childTopic.getParentName()
                    );
            // ResumeReceiver reads this flag, so the list reloads once when the user comes back.
            // Returning true marks the click as handled; the locked branch returns false.
            fragment.scrollPending = true;
            return true;
        }
        return false;
    }
}
