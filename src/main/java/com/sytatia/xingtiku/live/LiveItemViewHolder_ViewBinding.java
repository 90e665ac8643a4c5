/*
 * ButterKnife binding that, on construction, finds the item layout's views in the given root and
 * assigns them to LiveItemViewHolder's fields. unbind clears them again. Construction must run on
 * the UI thread, and the holder's view fields are usable only after it has run.
 */
package com.sytatia.xingtiku.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.xingtiku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveItemViewHolder_ViewBinding implements Unbinder {
  private LiveItemViewHolder target;

  @UiThread
  public LiveItemViewHolder_ViewBinding(LiveItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, and the typed calls also throw when the
    // view is not of the given class. The quoted text names the field in that error.
    target.tvTeachDay = Utils.findRequiredViewAsType(source, R.id.tv_teach_day, "field 'tvTeachDay'", TextView.class);
    target.teachIcon = Utils.findRequiredViewAsType(source, R.id.teach_icon, "field 'teachIcon'", CircleImageView.class);
    target.tvTeachTitle = Utils.findRequiredViewAsType(source, R.id.tv_teach_title, "field 'tvTeachTitle'", TextView.class);
    target.tvTeachDesc = Utils.findRequiredViewAsType(source, R.id.tv_teach_desc, "field 'tvTeachDesc'", TextView.class);
    // viewItemBottom is bound as a plain View, so no type check applies to it.
    target.viewItemBottom = Utils.findRequiredView(source, R.id.view_item_bottom, "field 'viewItemBottom'");
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.mTvTeachState = Utils.findRequiredViewAsType(source, R.id.tv_teach_state, "field 'mTvTeachState'", TextView.class);
    target.llTeachContainer = Utils.findRequiredViewAsType(source, R.id.ll_teach_container, "field 'llTeachContainer'", LinearLayout.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_teach_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled. A second unbind therefore
    // throws instead of repeating the work, and this binding no longer holds the holder.
    LiveItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeachDay = null;
    target.teachIcon = null;
    target.tvTeachTitle = null;
    target.tvTeachDesc = null;
    target.viewItemBottom = null;
    target.tvOrderCount = null;
    target.mTvTeachState = null;
    target.llTeachContainer = null;
    target.mTvRole = null;
  }
}
