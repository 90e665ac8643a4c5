/*
 * Dialog button handler that passes the chapter title, its role info and its list position, all
 * captured when the handler was created, to FreeTopicFragment.shareChapter together with the
 * fragment's activity. The pressed button is not checked.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.DialogInterface;

import com.tellenix.xingtiku.topic.ChapterRoleInfo;

class TopicPayClickListener implements DialogInterface.OnClickListener {
    final VipTopicFragment fragment;
    final String title;
    final int position;
    final ChapterRoleInfo status;

    TopicPayClickListener(VipTopicFragment fragment, String title, ChapterRoleInfo status, int position) {
        this.fragment = fragment;
        this.title = title;
        this.status = status;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FreeTopicFragment.shareChapter(fragment.getActivity(), title, status, position);
    }
}
