/*
 * Handles the toolbar of the downloaded-videos page by finding the fragment in the container and
 * acting on it. Returns false for unhandled items and when the container holds no fragment.
 */
package com.tellenix.xingtiku.course.download;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.sytatia.escode.R;

/** Edit starts/ends the selection mode; delete removes the selected videos. */
class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final VideoDownloadedActivity activity;

    MenuItemClickListener(VideoDownloadedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The cast assumes the container holds a VideoDownloadedFragmentNew.
        VideoDownloadedFragmentNew fragment = (VideoDownloadedFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            return false;
        }
        if (item.getItemId() == R.id.action_edit) {
            // Toggles first, then reads editMode back, so the title and the delete item follow the
            // fragment's new state: entering edit mode shows 完成 and reveals delete, while leaving
            // it shows 编辑 and hides delete.
            fragment.setEditMode(!fragment.editMode);
            item.setTitle(fragment.editMode ? "完成" : "编辑");
            activity.toolbar.getMenu().findItem(R.id.action_delete).setVisible(fragment.editMode);
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            fragment.holder.deleteSelected();
            return true;
        }
        return false;
    }
}
