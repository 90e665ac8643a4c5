/*
 * Positive-button handler of the clipboard unlock dialog. It opens an external app through
 * WeChatLauncher, adds one to the chapter's local share count and then starts a request with a
 * loading indicator for that chapter id. The count goes up as soon as the button is pressed,
 * whatever happens in the other app.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.content.DialogInterface;

import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.net.NetRequestManager;
import com.tellenix.util.WeChatLauncher;

class ShareCountDialogListener implements DialogInterface.OnClickListener {
    final FreeTopicFragment fragment;
    final int chapterId;

    ShareCountDialogListener(FreeTopicFragment fragment, int chapterId) {
        this.fragment = fragment;
        this.chapterId = chapterId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeChatLauncher.open(fragment.requireContext());
        //plus the share count
        TopicRoleType.plusShareCount(fragment.requireContext(), String.valueOf(chapterId));
        NetRequestManager.requestWithLoading(fragment.requireContext(), String.valueOf(chapterId));
    }
}
