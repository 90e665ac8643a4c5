/*
 * Fills the daily fragment's state layout, list, refresh layout, scroll view and header pager
 * fields from the inflated view, and nulls them on unbind.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.xingtiku.topic.R;

public class TestPaperDailyFragment_ViewBinding implements Unbinder {
  private TestPaperDailyFragment target;

  @UiThread
  public TestPaperDailyFragment_ViewBinding(TestPaperDailyFragment target, View source) {
    this.target = target;

    target.mChangeFace = Utils.findRequiredViewAsType(source, R.id.changeFaces, "field 'mChangeFace'", StateFrameLayout.class);
    target.mDailyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_everyday_list, "field 'mDailyRecyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Only the first call succeeds. The target is nulled first, so a second call throws "Bindings
    // already cleared."
    TestPaperDailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeFace = null;
    target.mDailyRecyclerView = null;
    target.swipeRefresh = null;
    target.mNestScrollView = null;
    // After this, the fragment's listener methods that touch these fields must not run.
    target.viewPager = null;
  }
}
