/*
 * Connects TopicWrongSetActivity to its layout. It looks up ten views by id and stores them in the
 * activity's fields, and loads five label strings from resources. unbind clears the view fields
 * and must be called only once per binding.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblelio.views.StateFrameLayout;
import com.oblelio.waveprogressbar.CircleWaveProgressBar;

public class TopicWrongSetActivity_ViewBinding implements Unbinder {
  private TopicWrongSetActivity target;

  @UiThread
  public TopicWrongSetActivity_ViewBinding(TopicWrongSetActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicWrongSetActivity_ViewBinding(TopicWrongSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted field name is used in that failure's message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCountNotHandle = Utils.findRequiredViewAsType(source, R.id.tv_count_not_handle, "field 'mTvCountNotHandle'", TextView.class);
    target.mTvCountHandling = Utils.findRequiredViewAsType(source, R.id.tv_count_handling, "field 'mTvCountHandling'", TextView.class);
    target.mTvCountHandled = Utils.findRequiredViewAsType(source, R.id.tv_count_handled, "field 'mTvCountHandled'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressNotHandle = Utils.findRequiredViewAsType(source, R.id.progress_not_handle, "field 'mProgressNotHandle'", CircleWaveProgressBar.class);
    target.mProgressHandling = Utils.findRequiredViewAsType(source, R.id.progress_handling, "field 'mProgressHandling'", CircleWaveProgressBar.class);
    target.mProgressHandled = Utils.findRequiredViewAsType(source, R.id.progress_handled, "field 'mProgressHandled'", CircleWaveProgressBar.class);
    target.mIvHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'mIvHelp'", ImageView.class);
    target.mChangeFaces = Utils.findRequiredViewAsType(source, R.id.changeFaces, "field 'mChangeFaces'", StateFrameLayout.class);

    // The strings are read once from the source view's context resources at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.str_zhangjielianxi = res.getString(R.string.chapter_practice);
    target.str_monikaoshi = res.getString(R.string.practice_exams);
    target.str_linianjingxuan = res.getString(R.string.calendar_years_exams);
    target.str_kaoqinayati = res.getString(R.string.forecase_exams);
    target.str_jinzhunyati = res.getString(R.string.JingZhunYaTiActivity);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicWrongSetActivity target = this.target;
    // A second unbind fails here, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared. The five label strings set in the constructor keep their
    // values.
    target.mToolbar = null;
    target.mTvCountNotHandle = null;
    target.mTvCountHandling = null;
    target.mTvCountHandled = null;
    target.mRecyclerView = null;
    target.mProgressNotHandle = null;
    target.mProgressHandling = null;
    target.mProgressHandled = null;
    target.mIvHelp = null;
    target.mChangeFaces = null;
  }
}
