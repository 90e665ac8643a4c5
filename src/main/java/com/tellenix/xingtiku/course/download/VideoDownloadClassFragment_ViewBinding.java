/*
 * Binds VideoDownloadClassFragment's recycler view and state layout from its root view with
 * ButterKnife, and nulls both on unbind. Each lookup throws if its id is missing or the view has
 * another type.
 */
package com.tellenix.xingtiku.course.download;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.sytatia.escode.R;

public class VideoDownloadClassFragment_ViewBinding implements Unbinder {
  private VideoDownloadClassFragment target;

  @UiThread
  public VideoDownloadClassFragment_ViewBinding(VideoDownloadClassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind hit the check above and throw.
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
