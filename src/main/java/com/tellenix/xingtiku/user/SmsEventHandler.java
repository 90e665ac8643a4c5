/*
 * Listens to SMS SDK events for ModifyBindPhoneActivity. When result is -1 and event is 3, it
 * posts the bind submission to the UI thread. Any other result is handled as an error: the
 * Throwable message is parsed as JSON, and its detail text is stored in the static lastPhone
 * field. Message 3 is then sent to the activity's handler, which shows that text.
 */
package com.tellenix.xingtiku.user;

import android.text.TextUtils;

import cn.smssdk.EventHandler;

import com.tellenix.util.AppLogger;

import org.json.JSONObject;

class SmsEventHandler extends EventHandler {
    final ModifyBindPhoneActivity activity;

    SmsEventHandler(ModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, final int result, Object data) {
        if (result == -1) {
            if (event == 3) {
                activity.runOnUiThread(new ModifyBindPhoneSuccessRunnable(this));
            }
        } else {
            // If data is not a Throwable or its message is not valid JSON, the catch stores a
            // fixed network-error text. The finally sends message 3 on every error path, so the
            // countdown is always cancelled.
            try {
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;
                String json = throwable.getMessage();
                JSONObject object = new JSONObject(json);
                String detail = object.optString("detail");
                // An empty or missing detail leaves lastPhone at whatever it held before.
                if (!TextUtils.isEmpty(detail)) {
                    ModifyBindPhoneActivity.lastPhone = detail;
                }
            } catch (Exception e) {
                ModifyBindPhoneActivity.lastPhone = "网络异常，请稍后重试";
                AppLogger.log(getClass(), e);
            } finally {
                activity.mHandler.sendEmptyMessage(3);
            }
        }
    }
}
