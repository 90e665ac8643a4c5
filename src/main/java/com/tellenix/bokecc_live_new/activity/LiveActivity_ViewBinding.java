/*
 * Looks up LiveActivity's views by id inside a root view, stores them in the activity's fields,
 * and attaches debounced click listeners to the evaluate image and the live_play view. The
 * one-argument constructor uses the window's decor view as root, so the activity's content view
 * must be set before binding. unbind undoes every field and listener, and may run only once per
 * binding.
 */
package com.tellenix.bokecc_live_new.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.tellenix.bokecc_live_new.R;

import oblelio.android.danmu.DanMuSurfaceView;

import tellenix.bokercc.AutoHeightVideoViewContainer;
import tellenix.bokercc.OblelioTextureView;

/**
 * Binds LiveActivity's views from activity_live and wires the video tap and the evaluate entry.
 * unbind reverses it.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View evaluateView;

  private View playView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Delegates with the decor view, which holds the activity's whole view tree once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so a layout change fails here at bind time instead of later as a null.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureview, "field 'textureView'", OblelioTextureView.class);
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
    target.rlChatLayout = Utils.findRequiredViewAsType(source, R.id.rl_chat_layout, "field 'rlChatLayout'", RelativeLayout.class);
    target.rlPortaritLayout = Utils.findRequiredViewAsType(source, R.id.rl_portair_layout, "field 'rlPortaritLayout'", RelativeLayout.class);
    target.rlLandscapeLayout = Utils.findRequiredViewAsType(source, R.id.rl_landscape_layout, "field 'rlLandscapeLayout'", RelativeLayout.class);
    target.docView = Utils.findRequiredViewAsType(source, R.id.play_doc_view, "field 'docView'", DocView.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.view_danmu, "field 'mDanMuView'", DanMuSurfaceView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'topContainer'", AutoHeightVideoViewContainer.class);
    target.clickView = Utils.findRequiredView(source, R.id.click_view, "field 'clickView'");
    // This view is both a field and a click target, so it is found once, cast, and kept in
    // evaluateView so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.live_eva_image, "field 'ivPortaitEvaluate' and method 'onIvPortaitEvaluateClick'");
    target.ivPortaitEvaluate = Utils.castView(view, R.id.live_eva_image, "field 'ivPortaitEvaluate'", ImageView.class);
    evaluateView = view;
    view.setOnClickListener(new LiveEvaluateClickListener(target));
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    // live_play is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.live_play, "method 'onPlayClick'");
    playView = view;
    view.setOnClickListener(new LivePlayClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // instead of nulling an already unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.mRlTopLayout = null;
    target.rlChatLayout = null;
    target.rlPortaritLayout = null;
    target.rlLandscapeLayout = null;
    target.docView = null;
    target.mDanMuView = null;
    target.topContainer = null;
    target.clickView = null;
    target.ivPortaitEvaluate = null;
    target.rlLoading = null;
    target.tvLiveStatus = null;

    // Removing the listeners drops their references to the activity from views that may outlive
    // it.
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
