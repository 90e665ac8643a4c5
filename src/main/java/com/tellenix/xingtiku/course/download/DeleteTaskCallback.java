/*
 * Reacts when a batch of downloaded files has been deleted. It broadcasts a delete event first. If
 * the fragment still has a view, it shows how many files went, then reloads the fragment's data
 * and redraws it.
 */
package com.tellenix.xingtiku.course.download;

import android.content.Context;

import com.google.android.material.snackbar.Snackbar;
import com.tellenix.bean.eventbusmsg.VideoDeleteMessage;
import com.tellenix.xingtiku.course.download.core.DeleteCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除任务的回调
 * <p>
 * Description:该回调专门处理删除下载文件的操作
 */

class DeleteTaskCallback extends DeleteCallback {
    /**
     * The holder is used only to reach its fragment.
     */
    final DownloadedFragmentHolder owner;

    DeleteTaskCallback(DownloadedFragmentHolder owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onFilesDeleted(int result, int size) {
        // The event is posted before the view check, so subscribers such as
        // VideoDownloadClassFragment.onVideoDeleted still reload their class list when this
        // fragment's view is gone.
        EventBus.getDefault().post(new VideoDeleteMessage());
        if (null == owner.fragment.getView()) return;
        // The snackbar text shows result, the count of files actually deleted.
        Snackbar.make(owner.fragment.getView(), "已经删除" + result + "个文件", Snackbar.LENGTH_SHORT).show();
        // The data is reloaded before the view is refreshed, so the refresh draws the list without
        // the deleted entries.
        owner.fragment.reloadData();
        owner.fragment.refreshView();
    }
}
