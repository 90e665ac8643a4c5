/*
 * Fills VIPTopicParentViewHolder's view fields from a source view and clears them again in unbind.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has another type, and names
 * the quoted field in the message.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class VIPTopicParentViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private VIPTopicParentViewHolder target;

  @UiThread
  public VIPTopicParentViewHolder_ViewBinding(VIPTopicParentViewHolder target, View source) {
    this.target = target;

    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    target.mTvHardness = Utils.findRequiredViewAsType(source, R.id.tv_hardness, "field 'mTvHardness'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTvRight'", TextView.class);
    target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
    target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPTopicParentViewHolder target = this.target;
    // unbind works only once: target is nulled before the fields are cleared, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.mTvCentre = null;
    target.mTvHardness = null;
    target.mTvTotalScore = null;
    target.mTvRight = null;
    target.mIvLeftTop = null;
    target.mIvLeftBottom = null;
    target.mLlLeft = null;
  }
}
