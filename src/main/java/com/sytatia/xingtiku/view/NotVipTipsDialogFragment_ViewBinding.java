/*
 * Binds the pay button and close icon of NotVipTipsDialogFragment and routes their debounced
 * clicks to onMTvPayClick() and onMIvCloseClick(); unbind() clears the fields and listeners.
 */
package com.sytatia.xingtiku.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sytatia.xingtiku.R;

public class NotVipTipsDialogFragment_ViewBinding implements Unbinder {
  private NotVipTipsDialogFragment target;

  private View payView;

  private View closeView;

  @UiThread
  public NotVipTipsDialogFragment_ViewBinding(final NotVipTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no tv_pay view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onMTvPayClick'");
    // castView throws IllegalStateException when the view is not a QMUIRoundButton.
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", QMUIRoundButton.class);
    payView = view;
    view.setOnClickListener(new PayClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onMIvCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new CloseClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotVipTipsDialogFragment target = this.target;
    // Only the first unbind() passes; target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPay = null;
    target.mIvClose = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    payView.setOnClickListener(null);
    payView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
