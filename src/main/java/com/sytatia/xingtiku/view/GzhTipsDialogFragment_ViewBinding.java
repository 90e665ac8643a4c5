/*
 * Binds the top and bottom tap views of GzhTipsDialogFragment and attaches debounced listeners
 * that call its click methods; unbind() detaches the listeners again.
 */
package com.sytatia.xingtiku.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

public class GzhTipsDialogFragment_ViewBinding implements Unbinder {
  private GzhTipsDialogFragment target;

  private View topView;

  private View bottomView;

  @UiThread
  public GzhTipsDialogFragment_ViewBinding(final GzhTipsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks the view; the string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.v_top, "field 'vTop' and method 'mVTopClick'");
    target.vTop = view;
    topView = view;
    view.setOnClickListener(new TopClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom' and method 'mVBottomClick'");
    target.vBottom = view;
    bottomView = view;
    view.setOnClickListener(new BottomClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    GzhTipsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above.
    this.target = null;

    target.vTop = null;
    target.vBottom = null;

    // Clearing the listeners drops their references to the fragment, which the views would
    // otherwise keep.
    topView.setOnClickListener(null);
    topView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
