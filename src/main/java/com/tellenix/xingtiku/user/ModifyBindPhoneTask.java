/*
 * Sends the saved username and phone id, the current number and the new number as a form POST,
 * then parses the JSON reply with Gson. On code 1 the new number is written into the stored user
 * info on the background thread, before the result reaches the UI thread. The callback hears
 * onStart, then one of onSuccess or onError. A null network reply, or a body that Gson turns into
 * null, ends as the generic network-error message.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;

import com.google.gson.Gson;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.NetUtil;

import okhttp3.FormBody;

/**
 * Binds the account to a new phone number (the SMS code sent to the current one was checked
 * before). On success the new number is kept in the user info.
 */
class ModifyBindPhoneTask extends InfiniteAsyncTask<Void, Integer, ModifyBindPhoneTask.ModifyBindPhoneResponse> {
    private static final String URL = "https://mobile.exam-app.example/mobileUser/modifyBindPhone.do";
    private final Context context;
    private final String currentPhone;
    private final String newPhone;
    private final Callback callback;

    ModifyBindPhoneTask(Context context, String currentPhone, String newPhone, Callback callback) {
        // Only the application context is kept, so the running request holds no reference to the
        // calling screen.
        this.context = context.getApplicationContext();
        this.currentPhone = currentPhone;
        this.newPhone = newPhone;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected ModifyBindPhoneResponse doInBackground(Void... voids) {
        UserInfoManager manager = UserInfoManager.getInstance(context);
        FormBody.Builder form = new FormBody.Builder()
                .add("username", manager.getUsername())
                .add("phoneId", manager.getPhoneId())
                .add("oldPhone", currentPhone)
                .add("newPhone", newPhone);
        String result = NetUtil.getInstance(context).post(URL, form);
        if (result == null) {
            return null;
        }
        ModifyBindPhoneResponse response = new Gson().fromJson(result, ModifyBindPhoneResponse.class);
        // Saving here, before onPostExecute, means any read of the user info made from onSuccess
        // already sees the new number.
        if (response != null && response.code == 1) {
            UserInfo userInfo = manager.getUserInfo();
            userInfo.setBindPhoneNumber(newPhone);
            manager.saveUserInfo(userInfo);
        }
        return response;
    }

    @Override
    protected void onPostExecute(ModifyBindPhoneResponse response) {
        if (response == null) {
            callback.onError("网络异常，请稍后重试");
        } else if (response.code == 1) {
            callback.onSuccess();
        } else {
            // Any code other than 1 passes the server's msg through unchanged, so the text shown
            // is whatever the reply carried.
            callback.onError(response.msg);
        }
    }

    static class ModifyBindPhoneResponse {
        int code;
        String msg;
    }

    interface Callback {
        void onStart();

        void onSuccess();

        void onError(String msg);
    }
}
