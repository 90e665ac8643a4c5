/*
 * Starts sharing a unit when the dialog button is pressed, then registers a ShareCallbackImpl
 * under a key built from the unit id.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final ChapterPracticeFragment fragment;
    final TopicUnit unit;
    final int groupPosition;

    ShareDialogClickListener(ChapterPracticeFragment fragment, TopicUnit unit, int groupPosition) {
        this.fragment = fragment;
        this.unit = unit;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String id = String.valueOf(unit.getId());
        // For a unit id of 42 the key is "chapterid42". The same key is stored on the fragment and
        // passed to both share and registerCallback.
        String callbackKey = "chapterid" + id;
        fragment.callbackKey = callbackKey;

        String title = unit.getExtsdesc();
        String name = null;
        String url = fragment.shareComponent.getShareChapterUrl(unit.getExtsurl());
        // If the unit has no description, the title and name fall back to the app's share strings.
        // If it has one, name stays null.
        if (TextUtils.isEmpty(title)) {
            title = fragment.getActivity().getString(R.string.sh_share_app_title);
            name = fragment.getActivity().getString(R.string.sh_share_app_desc);
        }
        fragment.shareComponent.share(fragment.getContext(), callbackKey, title, name, url, null, null);
        fragment.shareComponent.registerCallback(callbackKey, new ShareCallbackImpl(this, id));
    }
}
