/*
 * Binds the state layout of BuyBookFragment, found by id state_layout, to its mChangeFace field
 * with ButterKnife and nulls it on unbind; a missing or mistyped view makes the constructor throw.
 */
package com.tellenix.xingtiku.order.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.sytatia.escode.R;

public class BuyBookFragment_ViewBinding implements Unbinder {
  private BuyBookFragment target;

  @UiThread
  public BuyBookFragment_ViewBinding(BuyBookFragment target, View source) {
    this.target = target;

    target.mChangeFace = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mChangeFace'", StateFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.mChangeFace = null;
  }
}
