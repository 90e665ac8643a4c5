/*
 * Receives one-key login token results from the auth SDK and hands each one to the activity's UI
 * thread, where TokenFailedRunnable or TokenSuccessRunnable acts on the manager.
 */
package com.tellenix.xingtiku.user;

import android.util.Log;

import com.mobile.auth.gatewayauth.TokenResultListener;

class AliTokenResultListener implements TokenResultListener {
  final OneKeyLoginManager manager;
  StringBuffer message;

  AliTokenResultListener(OneKeyLoginManager manager) {
    this.manager = manager;
    message = new StringBuffer();
  }

  @Override
  public void onTokenFailed(String s) {
    Log.e("AliPhoneAuthManager", "onTokenFailed: ---->" + s);
    // Clears the shared buffer so it holds only the latest failure text; TokenFailedRunnable reads
    // the buffer when it runs, not when it is posted.
    message.delete(0, message.toString().length());
    if (s.contains("")) {
      message.append("取消一键登录");
    } else {
      message.append("获取手机号失败");
    }
    manager.activity.runOnUiThread(new TokenFailedRunnable(this));
  }

  @Override
  public void onTokenSuccess(String s) {
    Log.e("AliPhoneAuthManager", "onTokenSuccess");
    manager.activity.runOnUiThread(new TokenSuccessRunnable(this, s));
  }
}
