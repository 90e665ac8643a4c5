/*
 * Looks up each view of an AccurateChildViewHolder row by id in the given root and stores it in
 * the holder's package-private fields, then clears those fields on unbind. Each lookup throws if
 * the id is missing or the view has another type, so the layout must carry all seven ids with
 * matching widget classes.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

public class AccurateChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private AccurateChildViewHolder target;

  @UiThread
  public AccurateChildViewHolder_ViewBinding(AccurateChildViewHolder target, View source) {
    this.target = target;

    target.mTbLeftTop = Utils.findRequiredViewAsType(source, R.id.tb_left_top, "field 'mTbLeftTop'", ImageView.class);
    target.mTbLeftCenter = Utils.findRequiredViewAsType(source, R.id.tb_left_center, "field 'mTbLeftCenter'", ImageView.class);
    target.mTbLeftBottom = Utils.findRequiredViewAsType(source, R.id.tb_left_bottom, "field 'mTbLeftBottom'", ImageView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    // The same id is bound as a TextView in AccurateParentViewHolder, so each layout decides its
    // widget type.
    target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccurateChildViewHolder target = this.target;
    // A second unbind fails fast instead of clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbLeftTop = null;
    target.mTbLeftCenter = null;
    target.mTbLeftBottom = null;
    target.mLlLeft = null;
    target.mTvCentre = null;
    target.mTvContinue = null;
    target.mTbRight = null;
  }
}
