/*
 * Binds VideoDownloadedActivity's toolbar and free-space text with ButterKnife, and releases both
 * on unbind.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class VideoDownloadedActivity_ViewBinding implements Unbinder {
  private VideoDownloadedActivity target;

  @UiThread
  public VideoDownloadedActivity_ViewBinding(VideoDownloadedActivity target) {
    // The one-argument form looks the views up in the activity's whole window, so the activity
    // must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownloadedActivity_ViewBinding(VideoDownloadedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    target.mTvFreeSpace = Utils.findRequiredViewAsType(source, R.id.tv_free_space, "field 'mTvFreeSpace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws instead of clearing twice.
    this.target = null;

    target.toolbar = null;
    target.mTvFreeSpace = null;
  }
}
