/*
 * List adapter for downloaded videos, one title row per DownloadedVideoInfo. The editMode flag
 * decides whether each row's checkbox is visible. The checkbox writes its state back into the
 * item's check flag, so the data list holds the selection. exitEditMode turns the flag off, clears
 * every item's check and redraws the list.
 */
package com.tellenix.ui.adapter.download;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellenix.hulixuehushi.R;
import com.tellenix.video.model.DownloadedVideoInfo;

/**
 * The downloaded videos; in edit mode each row shows a box to select it for deletion.
 */
public class DownloadedVideoAdapter extends BaseQuickAdapter<DownloadedVideoInfo, BaseViewHolder> {
    private boolean editMode;

    public DownloadedVideoAdapter() {
        super(R.layout.ui_item_downloaded_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadedVideoInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        CheckBox check = helper.getView(R.id.cb_check);
        // Rows are recycled, so visibility and checked state are set on every bind from the flag
        // and the item, not left over from an earlier row.
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(item.isCheck());
        // A new listener is set on each bind, so a recycled checkbox writes to the item now bound
        // to it.
        check.setOnClickListener(v -> item.setCheck(check.isChecked()));
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void exitEditMode() {
        editMode = false;
        for (DownloadedVideoInfo info : getData()) {
            info.setCheck(false);
        }
        // Without a full refresh, rows already on screen would keep their visible, ticked boxes.
        notifyDataSetChanged();
    }
}
