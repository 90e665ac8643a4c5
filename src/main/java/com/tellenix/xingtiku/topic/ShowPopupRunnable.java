/*
 * Opens the topic guide popup for one guide resource, anchored to the activity's function
 * container. It attaches a PopupDismissSaver built from this runnable, which reads the activity
 * and guideResId when the popup closes.
 */
package com.tellenix.xingtiku.topic;

class ShowPopupRunnable implements Runnable {

  final Topic3Activity activity;

  final int guideResId;

  ShowPopupRunnable(Topic3Activity activity, int guideResId) {
    this.activity = activity;
    this.guideResId = guideResId;
  }

  @Override
  public void run() {
    int[] location = new int[2];
    activity.toolbar.getLocationOnScreen(location);

    TopicGuidePopupWindow popupWindow = new TopicGuidePopupWindow(activity.mActivity);
    popupWindow.setOnDismissListener(new PopupDismissSaver(this));
    popupWindow.show(activity.functionContainer, guideResId);
  }
}
