/*
 * Handles the clear-all button on the favourites or notes screen by asking for confirmation before
 * anything is removed. The removal itself runs in StartCollectTaskListener, which gets this host
 * and so reaches both the activity and the shown list.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/** The clear-all button: asks, then removes every listed favourite or note of the current section. */
class NoteHost implements View.OnClickListener {
    final ShoucangAndBijiActivity activity;
    final List<CollectionItem> data;

    NoteHost(ShoucangAndBijiActivity activity, List<CollectionItem> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The activity's isCollection flag picks the question text, favourites or notes. Cancel
        // has no listener and only closes the dialog, so nothing is removed.
        new AlertDialog.Builder(activity)
                .setMessage(activity.isCollection ? "确定清空全部收藏吗？" : "确定清空全部笔记吗？")
                .setPositiveButton(android.R.string.ok, new StartCollectTaskListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
