/*
 * On any toolbar menu click, opens the topic settings popup anchored to the toolbar. The popup is
 * preset with the activity's full-screen, night mode, brightness and text-scale index. It returns
 * false, so the click is not reported as handled.
 */
package com.tellenix.xingtiku.topic;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

class TopicSettingsMenuListener implements Toolbar.OnMenuItemClickListener {
  final Topic3Activity activity;

  TopicSettingsMenuListener(Topic3Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    TopicSettingPopupWindow popupWindow = new TopicSettingPopupWindow(activity.mActivity, activity.topicCallback);
    popupWindow.showWithState(activity.toolbar, activity.fullScreen, activity.isNightMode(),
        activity.brightness, activity.scaleToIndex(activity.getTextScale()));
    return false;
  }
}
