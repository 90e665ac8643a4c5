/*
 * Starts sharing a unit's chapter when the share dialog is confirmed, then registers a
 * ShareCallbackHandler under the same share key so the result comes back to this group.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tellenix.contract.topicentity.TopicUnit;
import com.sytatia.xingtiku.R;

// 分享弹窗点击（含回调注册）
class ShareDialogClickListener implements DialogInterface.OnClickListener {
    final PastExamPapersFragment fragment;
    final TopicUnit unit;
    final int position;

    ShareDialogClickListener(PastExamPapersFragment fragment, TopicUnit unit, int position) {
        this.fragment = fragment;
        this.unit = unit;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface v, int which) {
        String id = String.valueOf(unit.getId());
        // The key prefixes the unit id, so id 42 gives chapterid42, and the same key is used for
        // both share and registerCallback.
        String shareId = "chapterid" + id;
        String title = unit.getExtsdesc();
        String url = fragment.shareComponent.getShareChapterUrl(unit.getExtsurl());
        String desc = null;
        // With no custom description, the app's title and description strings are used; otherwise
        // desc stays null.
        if (TextUtils.isEmpty(title)) {
            title = fragment.getActivity().getString(R.string.sh_share_app_title);
            desc = fragment.getActivity().getString(R.string.sh_share_app_desc);
        }
        fragment.shareComponent.share(
                fragment.getContext(),
                shareId,
                title,
                desc,
                url,
                null,
                null
        );
        fragment.shareComponent.registerCallback(shareId, new ShareCallbackHandler(this, id));
    }
}
