/*
 * ButterKnife binding for AccurateFragment. The constructor finds each bound view in the inflated
 * layout, casts it to the field's type and writes it into the fragment. It also attaches debounced
 * click listeners for the advisory and pay buttons. It keeps the two clickable views so unbind can
 * detach their listeners, and unbind may run once, clearing every bound field.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sytatia.xingtiku.R;
import com.sytatia.xingtiku.view.ExpandListView;

public class AccurateFragment_ViewBinding implements Unbinder {
  private AccurateFragment target;

  private View advisoryView;

  private View payView;

  @UiThread
  public AccurateFragment_ViewBinding(final AccurateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field from the description string.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateFrameLayout.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
    target.mTvTipsDesc = Utils.findRequiredViewAsType(source, R.id.tv_tips_desc, "field 'mTvTipsDesc'", TextView.class);
    // Clickable views are found and cast in two steps, so the raw View can be kept for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.tv_advisory, "field 'mTvAdvisory' and method 'onMTvAdvisoryClick'");
    target.mTvAdvisory = Utils.castView(view, R.id.tv_advisory, "field 'mTvAdvisory'", QMUIRoundButton.class);
    advisoryView = view;
    // The debounced listener drops rapid repeat taps, so a double tap calls onMTvAdvisoryClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvAdvisoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onMTvPayClick'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", QMUIRoundButton.class);
    payView = view;
    // The same debouncing applies to the pay button, which would otherwise start one order per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvPayClick();
      }
    });
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'mExpandableListView'", ExpandListView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccurateFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.mRlTips = null;
    target.mTvTipsDesc = null;
    target.mTvAdvisory = null;
    target.mTvPay = null;
    target.mExpandableListView = null;
    target.mLlLayout = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment once the bindings
    // are cleared.
    advisoryView.setOnClickListener(null);
    advisoryView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
