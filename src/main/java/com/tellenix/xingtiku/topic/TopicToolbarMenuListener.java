/*
 * Any toolbar menu click opens a new settings popup anchored to the toolbar, seeded with the
 * activity's current full-screen, night-mode, brightness and text-scale index.
 */
package com.tellenix.xingtiku.topic;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

class TopicToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    final Topic3Activity activity;
    TopicToolbarMenuListener(Topic3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TopicSettingPopupWindow popup = new TopicSettingPopupWindow(activity.mActivity, activity.topicCallback);
        popup.showWithState(activity.toolbar, activity.fullScreen, activity.isNightMode(), activity.brightness,
                activity.scaleToIndex(activity.getTextScale()));
        // Returning false reports the click as not handled.
        return false;
    }
}
