/*
 * Turns SMS SDK events into calls on SmsVerifyManager's pending callbacks. afterEvent posts each
 * event as an SmsEventRunnable to AppExecutors' main thread executor, and that runnable calls
 * handleSmsResult. There, event 2 goes to sendCodeCallback, 3 to submitCodeCallback and 8 to
 * voiceCodeCallback; a result of -1 calls onSuccess and 0 calls onError with a resolved message.
 * After every event all three callbacks are cleared, which lets SmsVerifyManager accept the next
 * operation.
 */
package com.tellenix.xingtiku.user;

import cn.smssdk.EventHandler;

import com.tellenix.contract.util.AppExecutors;
import com.tellenix.util.NumberFormatter;

import common.util.text.format.StringConcat;

import org.json.JSONObject;

class SmsCallbackHandler extends EventHandler {
  final SmsVerifyManager manager;

  SmsCallbackHandler(SmsVerifyManager manager) {
    this.manager = manager;
  }

  private String resolveErrorMessage(Throwable data, String xx) {
    String des = null;
    // A null Throwable, or a message that isn't JSON, lands in the catch; finally then substitutes
    // the fallback built from xx, so onError gets that fallback whenever nothing could be read.
    try {
      Throwable throwable = data;
      throwable.printStackTrace();
      JSONObject object = new JSONObject(throwable.getMessage());
      des = object.optString("");
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (NumberFormatter.isEmpty(des)) {
        des = StringConcat.concat(xx, "");
      }
    }
    return des;
  }

  @androidx.annotation.MainThread
  final void handleSmsResult(int event, int result, Object data) {
    switch (event) {
      // verification code requested
      case 2:
        if (result == -1) {
          if (manager.sendCodeCallback != null) {
            manager.sendCodeCallback.onSuccess();
          }
        } else if (result == 0) {
          if (manager.sendCodeCallback != null) {
            manager.sendCodeCallback.onError(this.resolveErrorMessage((Throwable) data, ""));
          }
        }
        break;
      // verification code submitted
      case 3:
        if (result == -1) {
          if (manager.submitCodeCallback != null) {
            manager.submitCodeCallback.onSuccess();
          }
        } else if (result == 0) {
          if (manager.submitCodeCallback != null) {
            manager.submitCodeCallback.onError(this.resolveErrorMessage((Throwable) data, ""));
          }
        }
        break;
      // voice verification code requested
      case 8:
        if (result == -1) {
          if (manager.voiceCodeCallback != null) {
            manager.voiceCodeCallback.onSuccess();
          }
        } else if (result == 0) {
          if (manager.voiceCodeCallback != null) {
            manager.voiceCodeCallback.onError(this.resolveErrorMessage((Throwable) data, ""));
          }
        }
        break;
    }
    // Cleared unconditionally, even for an event or result the switch doesn't handle, so any
    // single event ends whichever operation is pending.
    manager.submitCodeCallback = null;
    manager.sendCodeCallback = null;
    manager.voiceCodeCallback = null;
  }

  @Override
  public void afterEvent(int event, int result, Object data) {
    Runnable runnable = new SmsEventRunnable(this, event, result, data);
    AppExecutors.mainThread().execute(runnable);
  }
}
