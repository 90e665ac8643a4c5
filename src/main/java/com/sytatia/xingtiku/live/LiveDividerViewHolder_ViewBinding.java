/*
 * ButterKnife binding for LiveDividerViewHolder. The constructor resolves tv_month into the
 * holder's field, and unbind clears it once.
 */
package com.sytatia.xingtiku.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

public class LiveDividerViewHolder_ViewBinding implements Unbinder {
  private LiveDividerViewHolder target;

  @UiThread
  public LiveDividerViewHolder_ViewBinding(LiveDividerViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, so a layout without tv_month fails at
    // bind time.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDividerViewHolder target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
  }
}
