/*
 * One-key login on a background thread. The token is exchanged for a phone number, which is used
 * to register or log in; the user's profile is then downloaded and saved as the current user.
 * doInBackground runs these steps in order and maps each failure to a LoginResult. The phoneNumber
 * field carries the number into smsLogin. onPreExecute and onPostExecute report to the
 * OneKeyLoginCallback, and a successful login also calls UserInfoManager.notifyLogin first.
 */
package com.tellenix.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tellenix.bean.Code;
import com.tellenix.contract.AppComponent;
import com.tellenix.entity.SMSLoginResponse;
import com.tellenix.global.CookieStorage;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class OneKeyLoginTask extends InfiniteAsyncTask<Void, Integer, OneKeyLoginTask.LoginResult> {
    private static final String TAG = "OneKeyLoginTask";

    private final LoginParams loginParams;
    private final OneKeyLoginCallback callback;

    /**
     * Kept for the whole task and used from the worker thread for network clients, cookies and
     * user storage.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final AppComponent appComponent;
    /**
     * Written on the worker thread when the account is bound elsewhere, and read in onPostExecute
     * on another thread.
     */
    private volatile String errorMessage;
    /**
     * Set by doInBackground before smsLogin reads it for the bindPhoneNumber field.
     */
    private String phoneNumber;

    /**
     * These are compared with the parsed login response code. 500 has no case of its own and takes
     * the default branch.
     */
    interface ResultCodes {
        int CODE_VIP_SUCCESS = 7847;
        int CODE_SUCCESS = 27847;
        int CODE_BIND_OTHER = 405;
        int CODE_SERVER_ERROR = 500;

    }


    public OneKeyLoginTask(Context context, LoginParams loginParams, OneKeyLoginCallback callback) {
        this.context = context;
        this.loginParams = loginParams;
        this.callback = callback;
        appComponent = AppComponent.obtain(context);
    }

    /**
     * Returns null for an empty body, a body Code.isSuccess rejects, or any exception, which is
     * logged rather than thrown.
     */
    private UserInfo fetchUserInfo( String phoneLoginName) {

        UserInfo userInfo = null;
        try {
            String url = NetRequestBuilder.getUserInfoUrl(phoneLoginName, GlobalConfig.getInstance().getProductType());
            NetUtil mNetUtil = NetUtil.getInstance(context);
            String json =
                    mNetUtil.request(NetUtil.CacheType.NetOnly,  url);
            Log.e(TAG, "获取用户信息的字符串-->" + json);
            if (!TextUtils.isEmpty(json) && Code.isSuccess(json)) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(json, UserInfo.class);
            }
        } catch (Exception e1) {
            AppLogger.logError(TAG, e1);
        }

        return userInfo;

    }

    /**
     * Returns null on a non-2xx status, an empty or malformed body, a bean that reports failure, or
     * an IOException. Only IOException and JsonParseException are caught here.
     */
    protected String fetchPhoneNumber() {
        String phoneNumber = null;

        try {
            FormBody.Builder builder = new FormBody.Builder()
                    .add("token", loginParams.getToken());


            Request request = new Request.Builder()
                    .post(builder.build())
                    .url("https://mobile.exam-app.example/mobileUser/net/getYDMobile.do")
                    .build();

            // execute blocks until the response arrives, which is acceptable only because this
            // runs inside doInBackground.
            Response response = NetUtil.getInstance(context).getHttpClient().newCall(request).execute();

            if (response.isSuccessful()) {

                Gson gson = new Gson();
                // string() reads the body fully and releases it, so only the failure branch needs
                // the explicit close.
                OnkeyLoginBean oneKeyLoginBean = gson.fromJson((response.body().string()), OnkeyLoginBean.class);

                if (oneKeyLoginBean != null && oneKeyLoginBean.isSuccess()) {
                    phoneNumber = oneKeyLoginBean.getPhone();
                    AppLogger.log(TAG, "一键登录获取到的手机号--->" + phoneNumber);
                }
            } else {
                response.close();
            }
        } catch (IOException | JsonParseException e) {
            AppLogger.log(TAG, "一键登录获取用户手机号失败了--->" + e.getMessage());
        }


        return phoneNumber;
    }

    /**
     * Returns the parsed login response on a 2xx status, or null for any other status or any
     * exception.
     */
    public SMSLoginResponse smsLogin() {
        SMSLoginResponse response;
        try {
            FormBody.Builder builder = new FormBody.Builder()
                    .add("bindPhoneNumber", phoneNumber)
                    .add("meId", loginParams.getDeviceId())
                    .add("productType", appComponent.getAppInfoBridge().getProductInfo().getProductType())
                    .add("belonger",appComponent.getAppStaticConfig().getApkBeloger())
                    .add("channel",appComponent.getAppStaticConfig().getApkChannel());
            Request request = new Request.Builder()
                    .post(builder.build())
                    .url("https://mobile.exam-app.example/mobileUser/smsRegisterOrLogin.do")
                    .build();

            Response response1 = NetUtil.getInstance(context).getHttpClient().newCall(request).execute();
            if (response1.isSuccessful()) {
                // The cookie is saved before the body is parsed, so it is kept even if parsing
                // later fails.
                String cookie = response1.header("Set-Cookie");
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(cookie)) {
                    CookieStorage.getInstance(context).saveCookie(cookie);
                }
                String json = response1.body().string();
                Log.e(TAG, "登录的第一个接口的返回结果-->" + json);
                Gson gson = new Gson();
                // fromJson can yield null for an empty body; doInBackground treats that as
                // ERROR_SERVICE_ERROR.
                response = gson.fromJson(json, SMSLoginResponse.class);
                return response;
            } else {
                response1.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "登录出错-->" + e.getMessage());
        }
        return null;
    }

    @Override
    protected LoginResult doInBackground(Void... url) {
        phoneNumber = fetchPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            // onPostExecute turns this result into a fixed message asking the user to switch login
            // method.
            return LoginResult.ERROR_ONEKEY_LOGIN_ERROR;
        }
        Log.e(TAG, "调用一键登录获取的手机号的接口获取到的手机号" + phoneNumber);

        SMSLoginResponse smsLoginResponse = smsLogin();

        if (smsLoginResponse == null) return LoginResult.ERROR_SERVICE_ERROR;
        String code = smsLoginResponse.getCode();
        // The code must be non-empty digits before parsing. "27847" passes, while "-1" or "ok"
        // fall to ERROR_SERVICE_ERROR.
        if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code))
            return LoginResult.ERROR_SERVICE_ERROR;

        int resultCode = Integer.parseInt(code);
        // A missing msg fails the login even when the code signals success.
        if (TextUtils.isEmpty(smsLoginResponse.getMsg())) {
            return LoginResult.ERROR_SERVICE_ERROR;
        }

        switch (resultCode) {
            case ResultCodes.CODE_VIP_SUCCESS:
            case ResultCodes.CODE_SUCCESS:
                break;
            case ResultCodes.CODE_BIND_OTHER:
                errorMessage = smsLoginResponse.getMsg();
                return LoginResult.ERROR_BINDOTHER;
            default:
                return LoginResult.ERROR_SERVICE_ERROR;

        }

        // The profile is fetched by the username returned from login, not by the phone number.
        UserInfo userInfo = this.fetchUserInfo(smsLoginResponse.getUsername());
        if (userInfo == null) {
            return LoginResult.ERROR_SERVICE_ERROR;
        }

        // Clearing before saving leaves no fields from a previous user mixed into the new one.
        UserInfoManager.getInstance(context).clearUserInfo();

        boolean isVip = resultCode == ResultCodes.CODE_VIP_SUCCESS;
        // The VIP code stores level "9" and the normal success code stores "0". The password is
        // blanked because this flow never has one.
        userInfo.setVIPLevel(isVip ? "9" : "0");
        userInfo.setUsername(smsLoginResponse.getUsername());
        userInfo.setPassword("");
        userInfo.setBindPhoneNumber(phoneNumber);

        UserInfoManager.getInstance(context).saveUserInfo(userInfo);

        if (isVip) {
            // Only the VIP code triggers the extra VIP refresh.
            UserInfoManager.getInstance(context).updateVipInfo();
        }
        // SUCCESS_TOPIC_VIP is never produced here; onPostExecute handles it the same way as
        // SUCCESS_NORMAL.
        return LoginResult.SUCCESS_NORMAL;
    }

    /**
     * Executed before doInBackground.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        callback.onStart();
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        super.onPostExecute(result);
        boolean isSuccess = result == LoginResult.SUCCESS_NORMAL || result == LoginResult.SUCCESS_TOPIC_VIP;
        if (isSuccess) {
            // Login listeners are notified before the caller's onSuccess, using the flag from
            // LoginParams.
            UserInfoManager.getInstance(context).notifyLogin(loginParams.isFlag());
            callback.onSuccess();
            return;
        }

        // Only the token step and the bind-other case get onError with a message; every other
        // failure result goes to onFailure.
        if (result == LoginResult.ERROR_ONEKEY_LOGIN_ERROR) {
            callback.onError(result, "一键登录失败,请切换其他登录方式");
        } else if (result == LoginResult.ERROR_BINDOTHER) {
            callback.onError(result, errorMessage);
        } else {
            this.callback.onFailure();
        }
    }

    /**
     * onStart fires before the background work, then exactly one of onSuccess, onError or
     * onFailure fires.
     */
    public interface OneKeyLoginCallback {
        void onSuccess();

        void onError(LoginResult result, String errorMesssage);

        void onStart();

        void onFailure();
    }

    public static class LoginParams implements Serializable {

        private final String token;
        private boolean flag;

        public LoginParams(String token) {
            this.token = token;
        }

        /**
         * Returns this so the flag can be set in the same expression as the constructor.
         */
        public LoginParams setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }


        @SuppressLint("MissingPermission")
        @WorkerThread
        public String getDeviceId() {
            // Delegates to UserInfoManager; smsLogin calls it on the worker thread, matching the
            // annotation.
            return UserInfoManager.getInstance().getDeviceId();
        }

        public String getToken() {
            return token;
        }

        public boolean isFlag() {
            return flag;
        }
    }

    /**
     * doInBackground returns only SUCCESS_NORMAL, ERROR_SERVICE_ERROR, ERROR_BINDOTHER and
     * ERROR_ONEKEY_LOGIN_ERROR.
     */
    public enum LoginResult {
        SUCCESS_TOPIC_VIP,
        SUCCESS_NORMAL,
        ERROR_NET_ERROR,
        ERROR_SERVICE_ERROR,
        ERROR_DOWNLOAD_USER_INFO_ERROR,
        ERROR_BINDOTHER,
        ERROR_ONEKEY_LOGIN_ERROR
    }

}
