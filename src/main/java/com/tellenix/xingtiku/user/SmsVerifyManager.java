/*
 * Runs one SMS verification step at a time through SMSSDK, using the fixed country code 86. Each
 * public call checks that no earlier step is pending, stores its callback, registers
 * SmsCallbackHandler and then asks the SDK. The handler calls the stored callback on the main
 * thread and clears all callbacks, which ends the step.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.tellenix.contract.util.AppExecutors;

public class SmsVerifyManager {

  private static final String COUNTRY_CODE = "86";
  private final EventHandler eventHandler = new SmsCallbackHandler(this);
  SendCodeCallback sendCodeCallback;
  SendCodeCallback voiceCodeCallback;
  VerifyCodeCallback submitCodeCallback;
  private final Context context;

  public SmsVerifyManager(Context context) {
    this.context = context;
  }

  private void ensureNoPendingOperation() {
    // A set callback marks a pending step, so starting a second step before the first step's event
    // arrives throws. A null callback marks nothing and so does not block the next call.
    if (voiceCodeCallback != null || sendCodeCallback != null || submitCodeCallback != null) {
      throw new RuntimeException("上一个操作还没有结束");
    }
  }

  private void registerHandler() {
    // Unregistering first keeps the handler from being registered twice across calls.
    SMSSDK.unregisterEventHandler(eventHandler);
    SMSSDK.registerEventHandler(eventHandler);
  }

  public void unregisterHandler() {
    SMSSDK.unregisterEventHandler(eventHandler);
  }

  public void sendVerifyCode(@androidx.annotation.NonNull String phoneNumber,
      SendCodeCallback sendCodeCallback) {
    AppExecutors.checkMainThread();
    this.ensureNoPendingOperation();
    // The callback is stored before the request is sent, so the event that comes back finds it
    // already set.
    this.sendCodeCallback = sendCodeCallback;
    this.registerHandler();
    SMSSDK.getVerificationCode(COUNTRY_CODE, phoneNumber);
  }

  public void submitVerifyCode(@androidx.annotation.NonNull String phoneNumber,
      @androidx.annotation.NonNull String verifyCode,
      VerifyCodeCallback submitCodeCallback) {
    AppExecutors.checkMainThread();
    this.ensureNoPendingOperation();
    this.submitCodeCallback = submitCodeCallback;
    this.registerHandler();
    SMSSDK.submitVerificationCode(COUNTRY_CODE, phoneNumber, verifyCode);
  }

  public void sendVoiceVerifyCode(@androidx.annotation.NonNull String phoneNumber,
      SendCodeCallback voiceCodeCallback) {
    AppExecutors.checkMainThread();
    this.ensureNoPendingOperation();
    this.voiceCodeCallback = voiceCodeCallback;
    this.registerHandler();
    SMSSDK.getVoiceVerifyCode(COUNTRY_CODE, phoneNumber);
  }

  public interface VerifyCodeCallback {
    void onSuccess();

    void onError(@androidx.annotation.NonNull String error);
  }

  public interface SendCodeCallback {
    void onSuccess();

    void onError(@androidx.annotation.NonNull String error);
  }

}
