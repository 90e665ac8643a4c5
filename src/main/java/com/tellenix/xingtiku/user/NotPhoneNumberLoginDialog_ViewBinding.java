/*
 * ButterKnife binding for NotPhoneNumberLoginDialog. It assigns the toolbar, both edit fields,
 * both input layouts and the login button from the fragment's root view, and it attaches the click
 * listener to the login button. unbind clears those fields and detaches the listener, and it can
 * run only once.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sytatia.escode.R;

public class NotPhoneNumberLoginDialog_ViewBinding implements Unbinder {
  private NotPhoneNumberLoginDialog target;

  private View viewLoginBtn;

  /**
   * Only the view-taking constructor exists, because a fragment binds against its own inflated
   * root view, not a window.
   */
  @UiThread
  public NotPhoneNumberLoginDialog_ViewBinding(NotPhoneNumberLoginDialog target, View source) {
    this.target = target;
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.acet_username, "field 'mEtUserName'", AppCompatEditText.class);
    target.tilRegisterPwd = Utils.findRequiredViewAsType(source, R.id.til_register_pwd, "field 'tilRegisterPwd'", TextInputLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.acet_password, "field 'mEtPassword'", AppCompatEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    // The login button is stored in a field and is the only view here that gets a click listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new NotPhoneNumberLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotPhoneNumberLoginDialog target = this.target;
    // target is cleared at the start of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mEtUserName = null;
    target.tilRegisterPwd = null;
    target.mEtPassword = null;
    target.tilPassword = null;
    target.loginBtn = null;

    // The listener is detached through the view kept in this binding, because the loginBtn field
    // was already set to null just above.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
