/*
 * Fills the activity's toolbar, pager and indicator fields from its view tree, and clears them
 * again on unbind.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellenix.ui.view.TestPaperIndicator;
import com.sytatia.escode.R;

public class TestPaperActivity_ViewBinding implements Unbinder {
  private TestPaperActivity target;

  @UiThread
  public TestPaperActivity_ViewBinding(TestPaperActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPaperActivity_ViewBinding(TestPaperActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, so a bad layout fails here
    // and not later at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTestPaperIndicator = Utils.findRequiredViewAsType(source, R.id.tp_indicator, "field 'mTestPaperIndicator'", TestPaperIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TestPaperActivity target = this.target;
    // A second unbind throws. The target is nulled first, so the same binding can't clear it
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTestPaperIndicator = null;
  }
}
