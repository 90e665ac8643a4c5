/*
 * Looks up each view of a FreeTopicChildrenViewHolder row by id in the given root and stores it in
 * the holder's fields; unbind sets them back to null. Every lookup throws if the id is absent or
 * the view has another class, so the row layout must hold all seven ids with matching widget
 * types.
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

public class FreeTopicChildrenViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private FreeTopicChildrenViewHolder target;

  @UiThread
  public FreeTopicChildrenViewHolder_ViewBinding(FreeTopicChildrenViewHolder target, View source) {
    this.target = target;

    target.mTvCentre = Utils.findRequiredViewAsType(source, R.id.tv_centre, "field 'mTvCentre'", TextView.class);
    // tb_right is an ImageView in this layout, matching the holder's field type.
    target.mTbRight = Utils.findRequiredViewAsType(source, R.id.tb_right, "field 'mTbRight'", ImageView.class);
    target.mTbLeftTop = Utils.findRequiredViewAsType(source, R.id.tb_left_top, "field 'mTbLeftTop'", ImageView.class);
    target.mTbLeftCenter = Utils.findRequiredViewAsType(source, R.id.tb_left_center, "field 'mTbLeftCenter'", ImageView.class);
    target.mTbLeftBottom = Utils.findRequiredViewAsType(source, R.id.tb_left_bottom, "field 'mTbLeftBottom'", ImageView.class);
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTopicChildrenViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCentre = null;
    target.mTbRight = null;
    target.mTbLeftTop = null;
    target.mTbLeftCenter = null;
    target.mTbLeftBottom = null;
    target.mLlLeft = null;
    target.mTvContinue = null;
  }
}
