/*
 * Long-press handler on the settings id row: copies the shown id to the clipboard as plain text
 * prefixed with 视频编号:, then shows a confirmation toast.
 */
package oblelio.android.cvplayer.control;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import oblelio.android.cvplayer.util.ToastUtils;

/**
 * 复制视频id
 */
class VideoIdCopyListener implements View.OnLongClickListener {
    final SettingPopup popup;
    final TextView videoIdView;

    VideoIdCopyListener(SettingPopup popup, TextView videoIdView) {
        this.popup = popup;
        this.videoIdView = videoIdView;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) popup.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE);

        // Copies the view's current text, so for a live item only the part before the underscore
        // is copied, as in 视频编号:abc.
        ClipData clipData = ClipData.newPlainText(null, "视频编号:" + videoIdView.getText().toString());
        clipboard.setPrimaryClip(clipData);
        ToastUtils.show(popup.getContext(), "视频编号已经复制到剪切板");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
