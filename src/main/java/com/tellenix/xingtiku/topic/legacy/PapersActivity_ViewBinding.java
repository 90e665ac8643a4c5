/*
 * Binds PapersActivity's toolbar and fl_papers views to its fields, and nulls both on unbind.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class PapersActivity_ViewBinding implements Unbinder {
  private PapersActivity target;

  @UiThread
  public PapersActivity_ViewBinding(PapersActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapersActivity_ViewBinding(PapersActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or has the wrong view type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_papers, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFrameLayout = null;
  }
}
