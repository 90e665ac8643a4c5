/*
 * Dialog button listener that collapses the group at the position captured when it was built,
 * whatever button index arrives as which.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.DialogInterface;

// 点击时关闭当前分组
class CollapseGroupOnClickListener implements DialogInterface.OnClickListener {
    final PastExamPapersFragment fragment;
    final int position;

    CollapseGroupOnClickListener(PastExamPapersFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        fragment.mExpandableListView.collapseGroup(position);
    }
}
