/*
 * Connects Login2Activity's bound fields and click methods to the views of its layout, and undoes
 * that on unbind. The constructor finds each view by id and stores it in the matching activity
 * field. It wraps the login button and the voice text in debounced listeners that call
 * onLoginClick and onNotPhoneNumberClick. unbind nulls those fields and removes the two listeners,
 * and may run only once.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sytatia.escode.R;

public class Login2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private Login2Activity target;

  /**
   * Kept only so unbind can detach the click listener; voiceView below serves the same purpose.
   */
  private View loginButtonView;

  private View voiceView;

  @androidx.annotation.UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.acet_username, "field 'mEtUserName'", AppCompatEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.acet_password, "field 'mEtPassword'", AppCompatEditText.class);
    target.mUserNameTiLayout = Utils.findRequiredViewAsType(source, R.id.til_register_pwd, "field 'mUserNameTiLayout'", TextInputLayout.class);
    target.mPasswordTilLayout = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'mPasswordTilLayout'", TextInputLayout.class);
    target.mLoginTable = Utils.findRequiredViewAsType(source, R.id.ll_login_table, "field 'mLoginTable'", LinearLayout.class);
    // The login view is looked up once and used for both the field and the listener; the debounced
    // listener drops repeat clicks that arrive before it re-enables itself.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_btn, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_login, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onNotPhoneNumberClick'");
    target.tvVoice = Utils.castView(view, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotPhoneNumberClick();
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    Login2Activity target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mUserNameTiLayout = null;
    target.mPasswordTilLayout = null;
    target.mLoginTable = null;
    target.mLoginButton = null;
    target.mToolbar = null;
    target.mScrollView = null;
    target.tvVoice = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
