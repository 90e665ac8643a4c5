/*
 * Links ModifyBindPhoneActivity's bound fields to the views of its layout. Clicks on the register
 * button, the identify button and the voice text are all routed to the activity's single onClick
 * method, which tells them apart by view id. Each click view is kept so unbind can detach its
 * listener. unbind also nulls every bound field and may run only once.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.sytatia.escode.R;

public class ModifyBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private ModifyBindPhoneActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View registerButtonView;

  private View identifyButtonView;

  private View voiceView;

  @androidx.annotation.UiThread
  public ModifyBindPhoneActivity_ViewBinding(ModifyBindPhoneActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public ModifyBindPhoneActivity_ViewBinding(final ModifyBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAcetRegisterUser = Utils.findRequiredViewAsType(source, R.id.acet_register_user, "field 'mAcetRegisterUser'", AppCompatEditText.class);
    target.mTilRegisterUser = Utils.findRequiredViewAsType(source, R.id.til_register_user, "field 'mTilRegisterUser'", TextInputLayout.class);
    target.mAcetRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.acet_register_identify, "field 'mAcetRegisterIdentify'", AppCompatEditText.class);
    target.mTilRegisterIdentify = Utils.findRequiredViewAsType(source, R.id.til_register_identify, "field 'mTilRegisterIdentify'", TextInputLayout.class);
    target.mAcetRegisterPwd = Utils.findRequiredViewAsType(source, R.id.acet_register_pwd, "field 'mAcetRegisterPwd'", AppCompatEditText.class);
    target.mTilRegisterPwd = Utils.findRequiredViewAsType(source, R.id.til_register_pwd, "field 'mTilRegisterPwd'", TextInputLayout.class);
    // The register and identify buttons both get a field and a debounced listener that calls the
    // shared onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'mIdentify' and method 'onClick'");
    target.mIdentify = Utils.castView(view, R.id.btn_identify, "field 'mIdentify'", Button.class);
    identifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The voice text has no field; it is looked up only to receive the same onClick, which
    // recognizes it by its tv_voice id.
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'onClick'");
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ModifyBindPhoneActivity target = this.target;
    // A second unbind throws here, because target was already cleared.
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

    // Listeners are removed from all three click views so they no longer call into the released
    // activity.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    identifyButtonView.setOnClickListener(null);
    identifyButtonView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
