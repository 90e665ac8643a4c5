/*
 * On dismissal of the guide popup, stores true in the activity's preferences under a key built
 * from "user_", the current username and the guide's resource name. The flag is therefore kept per
 * user and per guide, and apply writes it without waiting.
 */
package com.tellenix.xingtiku.topic;

import android.widget.PopupWindow;

import com.tellenix.contract.AppComponent;

class PopupDismissSaver implements PopupWindow.OnDismissListener {
  final ShowPopupRunnable runnable;

  PopupDismissSaver(ShowPopupRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onDismiss() {
    String key = runnable.activity.buildPrefKey("user_",
        AppComponent.obtain(runnable.activity).getAppInfoBridge().getUserInfo().getUsername(),
        runnable.activity.getResources().getResourceName(runnable.guideResId));
    runnable.activity.getPreferences().edit().putBoolean(key, true).apply();
  }
}
