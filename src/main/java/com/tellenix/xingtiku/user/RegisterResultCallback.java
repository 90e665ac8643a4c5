/*
 * Turns each outcome of a user registration request into feedback on the register screen, reached
 * through the owning handler's activity. Each failure kind shows its own snackbar message and
 * loading changes are ignored. Success shows a short toast, then finishes the activity with the
 * username and password captured at construction.
 */
package com.tellenix.xingtiku.user;

import android.widget.Toast;

import com.tellenix.net.UserRegisterTask;
import com.tellenix.contract.util.ToastUtil;
import com.sytatia.escode.R;

class RegisterResultCallback implements UserRegisterTask.RegisterCallback {
  final RegisterSmsEventHandler owner;

  /**
   * Kept with the password so a successful registration can hand both back through
   * finishWithResult.
   */
  final String username;

  final String password;

  RegisterResultCallback(RegisterSmsEventHandler owner, String username, String password) {
    this.owner = owner;
    this.username = username;
    this.password = password;
  }

  @Override
  public void onNetError() {
    owner.activity.showSnackbar(R.string.Register_NetError);
  }

  /**
   * Intentionally empty, so no progress indicator is driven from this callback.
   */
  @Override
  public void onLoadingChanged(boolean loading) {}

  @Override
  public void onUserExists() {
    owner.activity.showSnackbar(R.string.Register_UserExists);
  }

  @Override
  public void onParamsError() {
    owner.activity.showSnackbar(R.string.Register_ParamtersError);
  }

  @Override
  public void onServiceError() {
    owner.activity.showSnackbar(R.string.Register_ServiceError);
  }

  @Override
  public void onSuccess() {
    ToastUtil.show("注册成功", Toast.LENGTH_SHORT);
    owner.activity.finishWithResult(username, password);
  }
}
