/*
 * Binds CourseOrderFragment's list, state layout and swipe-refresh layout by id with ButterKnife,
 * and nulls them on unbind. The observers and listeners in this package read these fields, so they
 * must not run after unbind.
 */
package com.tellenix.xingtiku.order.courseorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.sytatia.escode.R;
import com.tellenix.ui.view.BaseSwipeRefreshLayout;

public class CourseOrderFragment_ViewBinding implements Unbinder {
  private CourseOrderFragment target;

  @UiThread
  public CourseOrderFragment_ViewBinding(CourseOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mStateFramLayout = Utils.findRequiredViewAsType(source, R.id.state_fram_layout, "field 'mStateFramLayout'", StateFrameLayout.class);
    // The view must be the app's BaseSwipeRefreshLayout; a view of another type fails the type
    // check and throws.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'mSwipeRefresh'", BaseSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields means a second unbind hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.mStateFramLayout = null;
    target.mSwipeRefresh = null;
  }
}
