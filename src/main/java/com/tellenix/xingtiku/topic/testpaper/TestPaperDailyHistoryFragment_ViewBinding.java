/*
 * Fills the history fragment's list, refresh layout, wrong-answers text and state layout fields
 * from the inflated view. It also sets a click listener on the wrong-answers view, and unbind
 * nulls the fields and removes that listener.
 */
package com.tellenix.xingtiku.topic.testpaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.xingtiku.topic.R;

public class TestPaperDailyHistoryFragment_ViewBinding implements Unbinder {
  private TestPaperDailyHistoryFragment target;

  /**
   * The raw view is kept so unbind can remove the click listener it was given.
   */
  private View wrongAnswerView;

  @UiThread
  public TestPaperDailyHistoryFragment_ViewBinding(final TestPaperDailyHistoryFragment target, View source) {
    this.target = target;

    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_everyday_list, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is first found untyped, so it can serve both as the typed field and as the holder
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.tv_wrong_answer, "field 'mLookWrongAnswer' and method 'onViewClicked'");
    target.mLookWrongAnswer = Utils.castView(view, R.id.tv_wrong_answer, "field 'mLookWrongAnswer'", TextView.class);
    wrongAnswerView = view;
    // The listener holds this binding and the fragment.
    view.setOnClickListener(new DailyHistoryViewClickListener(this, target));
    target.mChangeFace = Utils.findRequiredViewAsType(source, R.id.changeFace, "field 'mChangeFace'", StateFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TestPaperDailyHistoryFragment target = this.target;
    // A second call throws, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLookWrongAnswer = null;
    target.mChangeFace = null;

    // The listener is removed so the view stops pointing at this binding and the fragment.
    wrongAnswerView.setOnClickListener(null);
    wrongAnswerView = null;
  }
}
