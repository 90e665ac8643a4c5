/*
 * ButterKnife binding for ModifyPasswordActivity. It looks up each required view, assigns it to
 * the activity's fields and attaches a click listener to the submit, identify and voice views.
 * unbind reverses this by clearing those fields and detaching the listeners, and it can run only
 * once per binding.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sytatia.escode.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View viewBtnRegister;

  private View viewBtnIdentify;

  private View viewTvVoice;

  /**
   * Binds against the window's decor view, so every view in the activity's layout can be found.
   */
  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;
    View view;
    target.mAcetRegisterUser = Utils.findRequiredViewAsType(source, R.id.acet_register_user, "field 'mAcetRegisterUser'", AppCompatEditText.class);
    target.mTilRegisterUser = Utils.findRequiredViewAsType(source, R.id.til_register_user, "field 'mTilRegisterUser'", TextInputLayout.class);
    target.mAcetRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.acet_register_identify, "field 'mAcetRegisterIdentify'", AppCompatEditText.class);
    target.mTilRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.til_register_identify, "field 'mTilRegisterIdentify'", TextInputLayout.class);
    target.mAcetRegisterPwd = Utils.findRequiredViewAsType(source, R.id.acet_register_pwd, "field 'mAcetRegisterPwd'", AppCompatEditText.class);
    target.mTilRegisterPwd = Utils.findRequiredViewAsType(source, R.id.til_register_pwd, "field 'mTilRegisterPwd'", TextInputLayout.class);
    // The submit button is both stored in a field and given a listener, and the listener receives
    // both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new ModifyPasswordSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'mIdentify' and method 'onClick'");
    target.mIdentify = Utils.castView(view, R.id.btn_identify, "field 'mIdentify'", Button.class);
    viewBtnIdentify = view;
    view.setOnClickListener(new ModifyPasswordCancelClickListener(this, target));
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The voice view is not stored in the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'onClick'");
    viewTvVoice = view;
    view.setOnClickListener(new ModifyPasswordBackKeyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second call to unbind throws, because target is cleared at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcetRegisterUser = null;
    target.mTilRegisterUser = null;
    target.mAcetRegisterIdentify = null;
    target.mTilRegisterIdentify = null;
    target.mAcetRegisterPwd = null;
    target.mTilRegisterPwd = null;
    target.mRegisterBtn = null;
    target.mIdentify = null;
    target.mToolbar = null;
    target.mScrollView = null;

    // Listeners are detached after the fields are cleared, using the views kept in this binding.
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnIdentify.setOnClickListener(null);
    viewBtnIdentify = null;
    viewTvVoice.setOnClickListener(null);
    viewTvVoice = null;
  }
}
