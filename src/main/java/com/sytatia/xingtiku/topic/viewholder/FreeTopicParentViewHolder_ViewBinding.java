/*
 * Looks up each view of a FreeTopicParentViewHolder row by id in the given root and assigns it to
 * the holder's fields, and unbind clears them. Any missing id or mismatched widget class makes the
 * constructor throw, so the layout must supply all six ids.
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

public class FreeTopicParentViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks the binding as released.
   */
  private FreeTopicParentViewHolder target;

  @UiThread
  public FreeTopicParentViewHolder_ViewBinding(FreeTopicParentViewHolder target, View source) {
    this.target = target;

    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    target.mTvShare2Unlock = Utils.findRequiredViewAsType(source, R.id.tv_share2unlock, "field 'mTvShare2Unlock'", TextView.class);
    // The field name differs from its id tb_right; the lookup keys on the id only.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mIvRight'", ImageView.class);
    target.mIvLeftTop = Utils.findRequiredViewAsType(source, R.id.iv_left_top, "field 'mIvLeftTop'", ImageView.class);
    target.mIvLeftBottom = Utils.findRequiredViewAsType(source, R.id.iv_left_bottom, "field 'mIvLeftBottom'", ImageView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTopicParentViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCentre = null;
    target.mTvShare2Unlock = null;
    target.mIvRight = null;
    target.mIvLeftTop = null;
    target.mIvLeftBottom = null;
    target.mLlLeft = null;
  }
}
