/*
 * Connects LiveFragment's fields to the views in its inflated layout and routes clicks on the
 * history text to the fragment. ButterKnife.bind in LiveFragment.onCreateView creates this object,
 * and calling unbind on the returned Unbinder undoes the bindings.
 */
package com.sytatia.xingtiku.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.widget.swipe_refresh.ESSwipeRefreshLayout;
import com.sytatia.xingtiku.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  private View lookHistoryView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // that drops one of these views fails when it is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_history, "field 'tvLookHistory' and method 'mTvLookHistoryClick'");
    target.tvLookHistory = Utils.castView(view, R.id.tv_look_history, "field 'tvLookHistory'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    lookHistoryView = view;
    view.setOnClickListener(new LiveHistoryClickListener(this,target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stateFrameLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateFrameLayout'", StateFrameLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", ESSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLookHistory = null;
    target.recyclerView = null;
    target.stateFrameLayout = null;
    target.swipeRefresh = null;

    // Removes the listener that holds the fragment, so the view no longer refers to it.
    lookHistoryView.setOnClickListener(null);
    lookHistoryView = null;
  }
}
