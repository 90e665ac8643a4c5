/*
 * Connects UserInfoActivity's fields and clicks to its layout in the ButterKnife style. The
 * constructor looks up each required view under a root view, casts it to the field's type and
 * stores it on the activity. Seven clickable views get listeners: the icon row, the submit button
 * and the bound-phone row forward through DebouncingOnClickListener to target.onClick, while the
 * account, nickname, gender and password rows get a UserInfoClickListener. Those seven views are
 * also kept here so unbind can detach their listeners after clearing every activity field; unbind
 * can run only once.
 */
package com.tellenix.xingtiku.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept apart from target's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View viewUserIcon;

  private View viewAccount;

  private View viewNickname;

  private View viewGender;

  private View viewUpdatePassword;

  private View buttonSubmit;

  private View viewChangeBindPhone;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is not found under source, so every id bound
    // here must exist in the layout in use; the description string names the field in that error.
    target.mToolbarUserinfo = Utils.findRequiredViewAsType(source, R.id.toolbar_userinfo, "field 'mToolbarUserinfo'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_user_icon, "field 'mRlUserIcon' and method 'onClick'");
    target.mRlUserIcon = Utils.castView(view, R.id.rl_user_icon, "field 'mRlUserIcon'", RelativeLayout.class);
    viewUserIcon = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to the
    // activity's single onClick dispatcher.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onClick'");
    target.mRlAccount = Utils.castView(view, R.id.rl_account, "field 'mRlAccount'", RelativeLayout.class);
    viewAccount = view;
    // The account, nickname, gender and password rows each get a new UserInfoClickListener built
    // from this binding and the target instead of the inline forwarder.
    view.setOnClickListener(new UserInfoClickListener(this, target));
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onClick'");
    target.mRlNickname = Utils.castView(view, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
    viewNickname = view;
    view.setOnClickListener(new UserInfoClickListener(this, target));
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'mRlGender' and method 'onClick'");
    target.mRlGender = Utils.castView(view, R.id.rl_gender, "field 'mRlGender'", RelativeLayout.class);
    viewGender = view;
    view.setOnClickListener(new UserInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'mRlUpdatePassword' and method 'onClick'");
    target.mRlUpdatePassword = Utils.castView(view, R.id.rl_update_password, "field 'mRlUpdatePassword'", RelativeLayout.class);
    viewUpdatePassword = view;
    view.setOnClickListener(new UserInfoClickListener(this, target));
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mUserIcon'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    // Stored without a cast because the field is declared as a plain View.
    target.mBtnSubmit = view;
    buttonSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_changebindphoneNumber, "field 'mRlChangeBindPhoneNumber' and method 'onClick'");
    target.mRlChangeBindPhoneNumber = Utils.castView(view, R.id.rl_changebindphoneNumber, "field 'mRlChangeBindPhoneNumber'", RelativeLayout.class);
    viewChangeBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the binding as already cleared.
    this.target = null;

    target.mToolbarUserinfo = null;
    target.mRlUserIcon = null;
    target.mTvAccount = null;
    target.mRlAccount = null;
    target.mTvUserName = null;
    target.mRlNickname = null;
    target.mTvGender = null;
    target.mRlGender = null;
    target.mRlUpdatePassword = null;
    target.mUserIcon = null;
    target.mScrollView = null;
    target.mBtnSubmit = null;
    target.mLlMain = null;
    target.mRlChangeBindPhoneNumber = null;

    // Removing each listener drops the reference to the activity held by the inline listeners,
    // which capture target.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    buttonSubmit.setOnClickListener(null);
    buttonSubmit = null;
    viewChangeBindPhone.setOnClickListener(null);
    viewChangeBindPhone = null;
  }
}
