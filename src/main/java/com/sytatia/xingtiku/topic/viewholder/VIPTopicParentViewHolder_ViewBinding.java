/*
 * Binds the seven views of a VIPTopicParentViewHolder layout into the holder's fields when
 * constructed and clears them in unbind(); each instance is meant to be constructed and then
 * unbound once, in that order.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

public class VIPTopicParentViewHolder_ViewBinding implements Unbinder {
  private VIPTopicParentViewHolder target;

  @UiThread
  public VIPTopicParentViewHolder_ViewBinding(VIPTopicParentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted string only names the field in that message.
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
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views so they can be collected with
    // the layout.
    target.mTvCentre = null;
    target.mTvHardness = null;
    target.mTvTotalScore = null;
    target.mTvRight = null;
    target.mIvLeftTop = null;
    target.mIvLeftBottom = null;
    target.mLlLeft = null;
  }
}
