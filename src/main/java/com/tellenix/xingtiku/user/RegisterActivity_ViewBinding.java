/*
 * Connects RegisterActivity's fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, stores it in the matching activity field, and
 * attaches debouncing click listeners that forward to the activity's handler methods. It keeps its
 * own references to the clickable views so that unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sytatia.escode.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views are kept separately from the activity fields so that unbind can remove their
   * listeners even though it has already nulled the fields.
   */
  private View registerButtonListenerView;

  private View identifyButtonView;

  private View voiceView;

  private View userServiceView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the window's decor view as the root means setContentView must already have run, as it
    // does in RegisterActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when a required view
    // is missing from the layout.
    target.mEtRegisterUser = Utils.findRequiredViewAsType(source, R.id.acet_register_user, "field 'mEtRegisterUser'", AppCompatEditText.class);
    target.mTilRegisterUser = Utils.findRequiredViewAsType(source, R.id.til_register_user, "field 'mTilRegisterUser'", TextInputLayout.class);
    target.mEtRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.acet_register_identify, "field 'mEtRegisterIdentify'", AppCompatEditText.class);
    target.mTilRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.til_register_identify, "field 'mTilRegisterIdentify'", TextInputLayout.class);
    target.mEtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.acet_register_pwd, "field 'mEtRegisterPwd'", AppCompatEditText.class);
    target.mTilRegisterPwd = Utils.findRequiredViewAsType(source, R.id.til_register_pwd, "field 'mTilRegisterPwd'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onRegisterClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    registerButtonListenerView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so double taps do not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'mIdentify' and method 'onSendVerifyCodeClick'");
    target.mIdentify = Utils.castView(view, R.id.btn_identify, "field 'mIdentify'", Button.class);
    identifyButtonView = view;
    // The code button and the voice text view share onSendVerifyCodeClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVerifyCodeClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onSendVerifyCodeClick'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVerifyCodeClick(p0);
      }
    });
    // This view gets a listener but no field, because the activity needs only its click.
    view = Utils.findRequiredView(source, R.id.user_service, "method 'onUserRuleClick'");
    userServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserRuleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws rather than silently passing over already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRegisterUser = null;
    target.mTilRegisterUser = null;
    target.mEtRegisterIdentify = null;
    target.mTilRegisterIdentify = null;
    target.mEtRegisterPwd = null;
    target.mTilRegisterPwd = null;
    target.mRegisterBtn = null;
    target.mIdentify = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.tvVoice = null;

    // Listeners are removed because each one captures the activity and would otherwise keep it
    // reachable through the views.
    registerButtonListenerView.setOnClickListener(null);
    registerButtonListenerView = null;
    identifyButtonView.setOnClickListener(null);
    identifyButtonView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    userServiceView.setOnClickListener(null);
    userServiceView = null;
  }
}
