/*
 * Looks up each view of an AccurateParentViewHolder row by id in the given root and assigns it to
 * the holder's fields; unbind clears them all. A missing id or a wrong widget type makes the
 * constructor throw, so the layout must provide all seven ids.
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

public class AccurateParentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AccurateParentViewHolder target;

  @UiThread
  public AccurateParentViewHolder_ViewBinding(AccurateParentViewHolder target, View source) {
    this.target = target;

    target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
    target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    target.mTvHardness = Utils.findRequiredViewAsType(source, R.id.tv_hardness, "field 'mTvHardness'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    // tb_right is a TextView in this layout, so the holder's field type must match or the lookup
    // throws.
    target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccurateParentViewHolder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeftTop = null;
    target.mIvLeftBottom = null;
    target.mLlLeft = null;
    target.mTvCentre = null;
    target.mTvHardness = null;
    target.mTvTotalScore = null;
    target.mTbRight = null;
  }
}
