/*
 * Binds CourseFragment's view fields to views found by id in the inflated layout, and wires the
 * my-course row's click to onMRlMyCourseClick; unbind reverses all of it. Each lookup is required,
 * so a layout missing one of these ids makes the constructor throw instead of leaving a null
 * field.
 */
package com.sytatia.xingtiku.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tellenix.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.sytatia.xingtiku.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View myCourseView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", ESSwipeRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_my_course, "field 'mRlMyCourse' and method 'onMRlMyCourseClick'");
    target.mRlMyCourse = Utils.castView(view, R.id.rl_my_course, "field 'mRlMyCourse'", RelativeLayout.class);
    myCourseView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is processed,
    // so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMRlMyCourseClick();
      }
    });
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.rlRecordHistory = Utils.findRequiredViewAsType(source, R.id.rl_record_history, "field 'rlRecordHistory'", RelativeLayout.class);
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", QMUIRoundButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.mRefreshLayout = null;
    target.mStateLayout = null;
    target.mRlMyCourse = null;
    target.tvCourse = null;
    target.rlRecordHistory = null;
    target.tvRecordTitle = null;
    target.tvRecordTime = null;
    target.tvContinue = null;
    target.recyclerView = null;

    myCourseView.setOnClickListener(null);
    myCourseView = null;
  }
}
