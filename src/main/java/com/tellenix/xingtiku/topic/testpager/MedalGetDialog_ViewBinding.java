/*
 * ButterKnife binding for the medal dialog. The constructor finds the count text, wall image and
 * close text in the source view and stores them in the dialog's fields, then wires a debounced
 * click on the close view to onclick. unbind clears those fields and the click listener; a second
 * unbind throws, because target is already null by then.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class MedalGetDialog_ViewBinding implements Unbinder {
  private MedalGetDialog target;

  private View closeView;

  @UiThread
  public MedalGetDialog_ViewBinding(final MedalGetDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMedalGetCount = Utils.findRequiredViewAsType(source, R.id.tv_medal_get_count, "field 'mTvMedalGetCount'", TextView.class);
    target.mIvGotoWall = Utils.findRequiredViewAsType(source, R.id.iv_goto_wall, "field 'mIvGotoWall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onclick'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    // Kept so that unbind can remove the click listener after the dialog's fields are cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalGetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMedalGetCount = null;
    target.mIvGotoWall = null;
    target.mTvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
