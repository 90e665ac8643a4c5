/*
 * Binds the TopicSettingPopupWindow's fields to views found by id in the inflated content view,
 * which ButterKnife.bind(popup, view) locates by this class's name. Eight fields are assigned, and
 * two of those views (ll_line3 and rl_transparent) also get click listeners. These two are kept
 * here so unbind() can detach them. unbind() nulls every field and may run only once.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

public class TopicSettingPopupWindow_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared. unbind() relies on this to reject a second call.
   */
  private TopicSettingPopupWindow target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View line3View;

  private View transparentView;

  @UiThread
  public TopicSettingPopupWindow_ViewBinding(TopicSettingPopupWindow target, View source) {
    this.target = target;

    View view;
    // These six fields are bound by type with no listener. A missing id or a wrong view type
    // throws, with the quoted field name in the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tablayout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mSwitchNightMode = Utils.findRequiredViewAsType(source, R.id.switch_night_mode, "field 'mSwitchNightMode'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_line3, "field 'mLlLine3' and method 'onClick'");
    target.mLlLine3 = Utils.castView(view, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
    line3View = view;
    // The ll_line3 row and the transparent area get separate listener objects, each built from
    // this binding and the popup.
    view.setOnClickListener(new TopicSettingDebouncingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_transparent, "field 'mRelativeLayout' and method 'onClick'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_transparent, "field 'mRelativeLayout'", RelativeLayout.class);
    transparentView = view;
    view.setOnClickListener(new SettingClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSettingPopupWindow target = this.target;
    // A repeated unbind() throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mLlLine1 = null;
    target.mSeekBar = null;
    target.mLlLine2 = null;
    target.mSegmentTabLayout = null;
    target.mSwitchNightMode = null;
    target.mLlLine3 = null;
    target.mRelativeLayout = null;

    line3View.setOnClickListener(null);
    line3View = null;

    transparentView.setOnClickListener(null);
    transparentView = null;
  }
}
