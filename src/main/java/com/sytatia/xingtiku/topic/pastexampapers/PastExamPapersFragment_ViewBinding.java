/*
 * Wires PastExamPapersFragment's view fields and its pay click to views found in the inflated
 * layout, and clears them again in unbind.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.view.ExpandListView;

public class PastExamPapersFragment_ViewBinding implements Unbinder {
  private PastExamPapersFragment target;

  private View llPayView;

  @UiThread
  public PastExamPapersFragment_ViewBinding(final PastExamPapersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // layout changes surface here.
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandableListView'", ExpandListView.class);
    target.mRlNotVipTip = Utils.findRequiredViewAsType(source, R.id.rl_notvip_tip, "field 'mRlNotVipTip'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'llPayClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so llPayClick is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPayClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastExamPapersFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mRlNotVipTip = null;
    target.llPay = null;
    target.scrollView = null;

    // The click listener is removed so the view no longer holds a reference back to the fragment.
    llPayView.setOnClickListener(null);
    llPayView = null;
  }
}
