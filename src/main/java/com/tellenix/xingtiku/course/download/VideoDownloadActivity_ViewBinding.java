/*
 * Connects VideoDownloadActivity's annotated fields to the views in its layout and clears them
 * again. Each constructor looks up every required id in the source view and casts it to the
 * field's type. unbind nulls the fields and forbids a second call.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellenix.ui.view.TestPaperIndicator;
import com.sytatia.escode.R;

public class VideoDownloadActivity_ViewBinding implements Unbinder {
  /**
   * The target stays non-null until unbind, which is how a repeated unbind is detected.
   */
  private VideoDownloadActivity target;

  @androidx.annotation.UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target) {
    // When no source view is given, the window's decor view is searched, so the content view must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error that names the field when the id is missing or the
    // view has a different type.
    target.mToobar = Utils.findRequiredViewAsType(source, R.id.mToobar, "field 'mToobar'", Toolbar.class);
    target.mTvFreeSpace = Utils.findRequiredViewAsType(source, R.id.tv_free_space, "field 'mTvFreeSpace'", TextView.class);
    target.mRlFreeSpace = Utils.findRequiredViewAsType(source, R.id.rl_free_space, "field 'mRlFreeSpace'", RelativeLayout.class);
    target.mViewpagerDownload = Utils.findRequiredViewAsType(source, R.id.viewpager_download, "field 'mViewpagerDownload'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.tp_indicator, "field 'pagerIndicator'", TestPaperIndicator.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    VideoDownloadActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToobar = null;
    target.mTvFreeSpace = null;
    target.mRlFreeSpace = null;
    target.mViewpagerDownload = null;
    target.pagerIndicator = null;
  }
}
