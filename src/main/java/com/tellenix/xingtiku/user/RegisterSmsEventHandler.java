/*
 * Reacts to SMS SDK verification events during registration. afterEvent wraps each event in a
 * RegisterSmsEventRunnable and runs it on the activity's UI thread. onSmsEvent, marked for the
 * main thread, closes the loading dialog and then handles code requests, voice code requests and
 * code submission, starting the registration request once a submitted code succeeds. A result of
 * -1 is taken as success and 0 as a failure carrying a Throwable; other results do nothing.
 */
package com.tellenix.xingtiku.user;

import android.widget.Toast;

import cn.smssdk.EventHandler;

import com.tellenix.net.UserLoginTask;
import com.tellenix.net.UserRegisterTask;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.NumberFormatter;
import com.tellenix.util.PasswordEncoder;
import com.tellenix.contract.util.ToastUtil;

import common.util.text.format.StringConcat;

import org.json.JSONObject;

class RegisterSmsEventHandler extends EventHandler {
  final RegisterActivity activity;

  RegisterSmsEventHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  private void startRegister() {
    // Reads the credentials from the activity at the moment the code is accepted, not when the
    // code was requested.
    String password = activity.getPassword();
    String username = activity.getUsername();

    UserLoginTask.LoginRequest params;
    // Only the encoded password goes into the request; the raw password and username are kept for
    // RegisterResultCallback.
    params = new UserLoginTask.LoginRequest(username, PasswordEncoder.encode(password));
    InfiniteAsyncTask infiniteAsyncTask = new UserRegisterTask(activity.mActivity, params,
        new RegisterResultCallback(this, username, password)).startWork();
    activity.getOnDestoryCencelHelper().add(infiniteAsyncTask);
  }

  @androidx.annotation.MainThread
  final void onSmsEvent(int event, int result, Object data) {
    // The dialog is dismissed for every event, including ones the switch ignores.
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
    switch (event) {
      // verification code submitted
      case 3:
        if (result == -1) {
          ToastUtil.show("", Toast.LENGTH_SHORT);
          startRegister();
        } else if (result == 0) {
          // For example, event 3 with result 0 shows the error, then focuses and clears the code
          // field so the user can type it again.
          this.showSmsError((Throwable) data, "");
          activity.mEtRegisterIdentify.requestFocus();
          activity.mEtRegisterIdentify.setText(null);
          return;
        }
        break;
      // voice verification code requested
      case 8:
        if (result == -1) {
          ToastUtil.show("", Toast.LENGTH_SHORT);
        } else if (result == 0) {
          this.showSmsError((Throwable) data, "");
        }
        break;
      // verification code requested
      case 2:
        if (result == -1) {
          ToastUtil.show("", Toast.LENGTH_SHORT);
        } else if (result == 0) {
          this.showSmsError((Throwable) data, "");
          // A failed code request is followed by showVoiceCodeDialog.
          activity.showVoiceCodeDialog();
        }
        break;
    }
  }

  private void showSmsError(Throwable data, String xx) {
    String des = null;
    // Any failure here, such as null data or a message that isn't JSON, is caught, and finally
    // still shows a toast, falling back to xx joined with a suffix when nothing was read.
    try {
      Throwable throwable = data;
      throwable.printStackTrace();
      JSONObject object = new JSONObject(throwable.getMessage());
      des = object.optString("");
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      ToastUtil.show(NumberFormatter.isEmpty(des) ? StringConcat.concat(xx, "") : des,
          Toast.LENGTH_LONG);
    }
  }

  @Override
  public void afterEvent(int event, int result, Object data) {
    Runnable runnable = new RegisterSmsEventRunnable(this, event, result, data);
    activity.runOnUiThread(runnable);
  }
}
