/*
 * Listens for SMS SDK events on the password change screen. A completed code-verification event
 * makes the activity submit the password change on the UI thread. A failed event has its error
 * message parsed as JSON and its detail text stored in the shared default text, and message 3 then
 * goes to the activity's handler to show it.
 */
package com.tellenix.xingtiku.user;

import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.tellenix.util.AppLogger;

import org.json.JSONObject;

class ModifyPasswordSmsEventHandler extends EventHandler {
    final ModifyPasswordActivity activity;

    ModifyPasswordSmsEventHandler(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (result == SMSSDK.RESULT_COMPLETE) {
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                // Goes through runOnUiThread, so submitChange runs on the main thread whatever
                // thread delivered the event.
                activity.runOnUiThread(new RunOnUiFinishRunnable(this));
            }
        } else {
            try {
                ((Throwable) data).printStackTrace();
                String textString = ((Throwable) data).getMessage();
                JSONObject jsonObject = new JSONObject(textString);
                String detail = jsonObject.optString("detail");
                // An empty or missing detail leaves the previously stored text unchanged.
                if (!TextUtils.isEmpty(detail)) {
                    ModifyPasswordActivity.defaultText = detail;
                }
            } catch (Exception e) {
                ModifyPasswordActivity.defaultText = "";
                AppLogger.logError(getClass(), e);
            } finally {
                // Placed in finally so the handler is notified whether parsing succeeded or
                // failed.
                activity.mHandler.sendEmptyMessage(3);
            }
        }
    }
}
