/*
 * Wires the dialog's positive button to deleting one downloaded video. The listener keeps the
 * clicked item and its child index, and reaches the fragment through the child-click listener that
 * built the dialog.
 */
package com.tellenix.xingtiku.course.download;

import android.content.DialogInterface;

import com.tellenix.video.model.DownloadedVideoInfo;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final VideoChildClickListener owner;
    final DownloadedVideoInfo downloadedInfo;
    final int childPosition;

    DeleteConfirmListener(VideoChildClickListener owner, DownloadedVideoInfo downloadedVideoInfo, int childPosition) {
        this.owner = owner;
        this.downloadedInfo = downloadedVideoInfo;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delete call receives the item's download record and its index within the group, not
        // the group index.
        owner.fragment.deleteVideo(downloadedInfo.getDownloadInfo(), childPosition);
    }
}
