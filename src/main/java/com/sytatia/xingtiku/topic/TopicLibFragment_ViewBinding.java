/*
 * Connects TopicLibFragment's annotated fields to views in its layout, wires four click targets,
 * and undoes all of this on unbind. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the four clickable views so their listeners can be removed later.
 * unbind() may run only once: it clears the target reference, nulls every bound field and detaches
 * the listeners.
 */
package com.sytatia.xingtiku.topic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tellenix.contract.widget.banner.ESBanner;
import com.sytatia.xingtiku.R;

public class TopicLibFragment_ViewBinding implements Unbinder {
  private TopicLibFragment target;

  private View gaopinKaotiView;

  private View meiriJinsaiView;

  private View powerUpView;

  private View answerQuestionView;

  @UiThread
  public TopicLibFragment_ViewBinding(final TopicLibFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type, naming the field in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ESBanner.class);
    // Each clickable view is fetched once, cast for its field, stored for unbind, and given a
    // listener that holds both this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.tv_gaopin_kaoti, "field 'mTvGaopinkaoti' and method 'onGaoPinKaoTiClick'");
    target.mTvGaopinkaoti = Utils.castView(view, R.id.tv_gaopin_kaoti, "field 'mTvGaopinkaoti'", TextView.class);
    gaopinKaotiView = view;
    view.setOnClickListener(new GaoPinKaoTiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_meiri_jinsai, "field 'mTvMeiriyilian' and method 'onMTvMeiRiJinsaiClick'");
    target.mTvMeiriyilian = Utils.castView(view, R.id.tv_meiri_jinsai, "field 'mTvMeiriyilian'", TextView.class);
    meiriJinsaiView = view;
    view.setOnClickListener(new MeiRiJinSaiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_power_up, "field 'mTvPowerUp' and method 'onPowerUpClick'");
    target.mTvPowerUp = Utils.castView(view, R.id.tv_power_up, "field 'mTvPowerUp'", TextView.class);
    powerUpView = view;
    view.setOnClickListener(new PowerUpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_answer_question, "field 'mTvAnswerQuestion' and method 'onAnswerQuestion'");
    target.mTvAnswerQuestion = Utils.castView(view, R.id.tv_answer_question, "field 'mTvAnswerQuestion'", TextView.class);
    answerQuestionView = view;
    view.setOnClickListener(new AnswerQuestionClickListener(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLlTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'mLlTopView'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicLibFragment target = this.target;
    // target is cleared before anything else, so a second call to unbind is caught here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mTvGaopinkaoti = null;
    target.mTvMeiriyilian = null;
    target.mTvPowerUp = null;
    target.mTvAnswerQuestion = null;
    target.mTabLayout = null;
    target.mLlTopView = null;
    target.mViewPager = null;
    target.appBarLayout = null;

    // Listeners are removed so these views no longer hold listener objects that reference the
    // fragment.
    gaopinKaotiView.setOnClickListener(null);
    gaopinKaotiView = null;
    meiriJinsaiView.setOnClickListener(null);
    meiriJinsaiView = null;
    powerUpView.setOnClickListener(null);
    powerUpView = null;
    answerQuestionView.setOnClickListener(null);
    answerQuestionView = null;
  }
}
