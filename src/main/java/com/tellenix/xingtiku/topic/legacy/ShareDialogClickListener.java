/*
 * Positive-button handler of the share unlock dialog. It starts the chapter share from the
 * fragment's current activity. The title, role info and id are captured when the dialog is built,
 * so the share uses the same values the message showed.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.DialogInterface;

import com.tellenix.xingtiku.topic.ChapterRoleInfo;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final FreeTopicFragment fragment;
    final String shareName;
    final com.tellenix.xingtiku.topic.ChapterRoleInfo topicTag;
    final int chapterId;

    ShareDialogClickListener(FreeTopicFragment fragment, String shareName, ChapterRoleInfo topicTag, int chapterId) {
        this.fragment = fragment;
        this.shareName = shareName;
        this.topicTag = topicTag;
        this.chapterId = chapterId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FreeTopicFragment.shareChapter(fragment.getActivity(), shareName, topicTag, chapterId);
    }
}
