/*
 * Drives one-key phone number login through the SDK's PhoneNumberAuthHelper. The constructor
 * checks the environment, starts a pre-login whose result AuthPreLoginListener passes to
 * loginResultCallback, and applies the UI config. startLogin shows a loading dialog and requests a
 * token, and AliTokenResultListener posts the result to the UI thread. There, failures are counted
 * in retryCount and go to tokenCallback until the limit is reached, after which they go to
 * fallbackCallback; successes go to tokenCallback. The callbacks are set afterwards through
 * setters and are null until then.
 */
package com.tellenix.xingtiku.user;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.oblelio.views.LoadingDialog;

public final class OneKeyLoginManager {
  private static final String TAG = "AliPhoneAuthManager";
  /**
   * Matches the literal 3 that TokenFailedRunnable compares retryCount against.
   */
  private final int MAX_RETRY_COUNT = 3;
  private final TokenResultListener tokenResultListener = new AliTokenResultListener(this);
  private PhoneNumberAuthHelper authHelper;
  final Activity activity;
  /**
   * Number of failures that carried a message; only TokenFailedRunnable increments it.
   */
  int retryCount;
  private final AuthUIConfig uiConfig;
  LoadingDialog loadingDialog;
  InitResult initResult;
  FallbackCallback fallbackCallback;
  LoginResultCallback loginResultCallback;
  TokenResultCallback tokenCallback;

  public OneKeyLoginManager(Activity activity, AuthUIConfig config) {
    this.activity = activity;
    this.retryCount = 0;
    this.uiConfig = config;
    authHelper = PhoneNumberAuthHelper.getInstance(activity, tokenResultListener);
    authHelper.setDebugMode(BuildConfig.DEBUG);
    // 使用环境检测接口
    initResult = authHelper.checkAuthEnvEnable();
    authHelper.preLogin(1, new AuthPreLoginListener(this));
    authHelper.setAuthUIConfig(config);
  }

  boolean isJson(String json) {
    // Any parse failure from fastjson, of whatever kind, yields false.
    try {
      JSON.parse(json);
      return true;
    } catch (Exception ignore) {

    }
    return false;
  }

  final void dismissLoading() {
    if (this.loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  private void showLoading() {
    // The dialog is created on the first call and reused on later calls.
    if (loadingDialog == null) {
      loadingDialog = LoadingDialog.show(this.activity, "正在获取本机号码...");
    } else {
      loadingDialog.show();
    }
  }

  public void startLogin() {
    showLoading();
    // The loading dialog is shown first because both token runnables dismiss it when they run.
    authHelper.getLoginToken(3000);
  }

  public void setFallbackCallback(FallbackCallback fallbackCallback) {
    this.fallbackCallback = fallbackCallback;
  }

  public void setLoginResultCallback(LoginResultCallback loginCallback) {
    this.loginResultCallback = loginCallback;
  }

  public void setTokenCallback(TokenResultCallback tokenCallback) {
    this.tokenCallback = tokenCallback;
  }

  public boolean canUseCellularAuth() {
    // A null environment check result means cellular auth is reported as unavailable.
    if (initResult == null) {
      return false;
    }
    return initResult.isCan4GAuth();
  }

  public void closeAuthPage() {
    authHelper.quitAuthActivity();
  }

  public void destroy() {
    // Dismisses the loading dialog before the helper is released so the dialog isn't left on
    // screen.
    dismissLoading();
    authHelper.onDestroy();
  }

  public void resetRetryCount() {
    // Only a count that has reached the limit is reset; a count of 1 or 2 is kept, so those
    // earlier failures still count.
    if (retryCount >= MAX_RETRY_COUNT) {
      retryCount = 0;
    }
  }

  public interface LoginResultCallback {
    void onSuccess(String vendor);

    void onFailed(String vendor, String ret);
  }

  public interface TokenResultCallback {
    void onTokenSuccess(String token);

    void onTokenFailed(String message);
  }

  public interface FallbackCallback {
    void onFallback();
  }
}
