/*
 * Binds the views of a TopicPayActivity by resource id, stores them in the activity's fields and
 * gives the clickable ones click listeners. The constructor searches a source view for each
 * required id, casts it to the field's type, assigns it to the target, and keeps the clickable
 * views in its own fields. unbind() must run at most once: it nulls the activity's fields and
 * removes the listeners from the kept views. A second call throws.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class TopicPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). A null here means the bindings are already cleared, which
   * is how unbind() detects a repeated call.
   */
  private TopicPayActivity target;

  /**
   * This and the other View fields are kept only so unbind() can remove their click listeners
   * after the activity's fields are nulled.
   */
  private View overYearsView;

  private View simulationView;

  private View highTestView;

  private View rankView;

  private View practiceView;

  private View payView;

  @UiThread
  public TopicPayActivity_ViewBinding(TopicPayActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicPayActivity_ViewBinding(TopicPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source tree. The description string
    // names the field and method in that error, and castView does the same for a type mismatch.
    view = Utils.findRequiredView(source, R.id.tv_over_years, "field 'mOverYearText' and method 'onClick'");
    target.mOverYearText = Utils.castView(view, R.id.tv_over_years, "field 'mOverYearText'", TextView.class);
    overYearsView = view;
    // Each clickable view gets its own listener object, built from both this binding and the
    // target activity.
    view.setOnClickListener(new TopicPayOverYearsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_simulation_test, "field 'mSimulationText' and method 'onClick'");
    target.mSimulationText = Utils.castView(view, R.id.tv_simulation_test, "field 'mSimulationText'", TextView.class);
    simulationView = view;
    view.setOnClickListener(new TopicPaySimulationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_high_test, "field 'mHighTestText' and method 'onClick'");
    target.mHighTestText = Utils.castView(view, R.id.tv_high_test, "field 'mHighTestText'", TextView.class);
    highTestView = view;
    view.setOnClickListener(new TopicPayHighTestClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rank_test, "field 'mTopicRankText' and method 'onClick'");
    target.mTopicRankText = Utils.castView(view, R.id.tv_rank_test, "field 'mTopicRankText'", TextView.class);
    rankView = view;
    view.setOnClickListener(new TopicPayRankClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chapter_practice, "field 'mPracticeText' and method 'onClick'");
    target.mPracticeText = Utils.castView(view, R.id.tv_chapter_practice, "field 'mPracticeText'", TextView.class);
    practiceView = view;
    view.setOnClickListener(new TopicPayPracticeClickListener(this, target));
    // mPayContent and mViewPager are bound by type only and receive no click listener, so unbind()
    // has nothing to detach for them.
    target.mPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'mPayContent'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pay_title, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mPayText' and method 'onClick'");
    target.mPayText = Utils.castView(view, R.id.tv_pay, "field 'mPayText'", TextView.class);
    payView = view;
    view.setOnClickListener(new TopicPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicPayActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOverYearText = null;
    target.mSimulationText = null;
    target.mHighTestText = null;
    target.mTopicRankText = null;
    target.mPracticeText = null;
    target.mPayContent = null;
    target.mViewPager = null;
    target.mPayText = null;

    // Clearing each listener stops a view that outlives the binding from holding the listener
    // objects built with this binding and the activity.
    overYearsView.setOnClickListener(null);
    overYearsView = null;
    simulationView.setOnClickListener(null);
    simulationView = null;
    highTestView.setOnClickListener(null);
    highTestView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    practiceView.setOnClickListener(null);
    practiceView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
