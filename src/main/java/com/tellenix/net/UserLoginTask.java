/*
 * Runs an account login off the main thread. onPreExecute tells the callback it has started.
 * doInBackground then sends the login request and, only if that returns code 1, a second request
 * for the user info, which replaces the saved user. onPostExecute either announces the login and
 * reports success, or passes the result and failureInfo to onError. failureInfo is the only state
 * shared between the background step and the main-thread step.
 */
package com.tellenix.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellenix.bean.Code;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.NetUtil;

/**
 * Logs in with an account name and an encoded password: the server checks them against this
 * device, then the user info is downloaded and saved, and the login listeners are told.
 */
public class UserLoginTask extends InfiniteAsyncTask<Void, Integer, UserLoginTask.LoginResult> {

    /** The login answer's codes. */
    interface ResultCodes {
        /**
         * Compared with the parsed code in doInBackground's switch; a code with no case of its own
         * ends in ERROR_SERVICE_ERROR.
         */
        int CODE_SUCCESS = 1;
        int CODE_USER_NOT_EXISTS = 10;
        int CODE_PASSWORD_ERROR = 11;
        int CODE_NEED_UNBIND = 12;
        int CODE_AUDITION_INVALID = 13;
        int CODE_USE_BIND_PHONE = 14;
    }

    /**
     * The constructor keeps only the application context, so the task never holds an activity
     * while the requests run.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final LoginRequest request;
    private final LoginCallback callback;
    /** Written in doInBackground, read in onPostExecute. */
    private volatile String failureInfo;

    public UserLoginTask(Context context, LoginRequest request, LoginCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    /**
     * Makes two blocking requests in order: login, then user info. A failure at either step
     * returns early, before any saved user data is touched.
     */
    @Override
    protected LoginResult doInBackground(Void... voids) {
        UserInfoManager manager = UserInfoManager.getInstance(context);
        String productType = GlobalConfig.getInstance(context).getProductType();
        String json = NetUtil.getInstance(context).request(NetUtil.CacheType.NetOnly,
                NetRequestBuilder.getLoginUrl(request.username, request.encodedPwd, manager.getDeviceId(), productType));
        if (TextUtils.isEmpty(json)) {
            return LoginResult.ERROR_NET_ERROR;
        }
        Code code = Code.jsonToObject(json);
        // Example: code 10 returns ERROR_USER_NOT_EXISTS and leaves failureInfo null. Only code 1
        // breaks out of the switch to go on to the user info download.
        switch (code.getCode()) {
            case ResultCodes.CODE_SUCCESS:
                break;
            case ResultCodes.CODE_USER_NOT_EXISTS:
                return LoginResult.ERROR_USER_NOT_EXISTS;
            case ResultCodes.CODE_NEED_UNBIND:
                // Set before returning so that onPostExecute can hand it to onError; without it
                // the callback would get null.
                failureInfo = request.username;
                return LoginResult.ERROR_NEED_UNBIND;
            case ResultCodes.CODE_AUDITION_INVALID:
                return LoginResult.ERROR_AUDITION_ACCOUNT_INVALID;
            case ResultCodes.CODE_USE_BIND_PHONE:
                failureInfo = code.getMsg();
                return LoginResult.ERRPR_SHOULD_USE_BINDPHONENUMER;
            default:
                // a wrong password included: the screen shows the server error for it
                failureInfo = code.getMsg();
                return LoginResult.ERROR_SERVICE_ERROR;
        }

        String userJson = NetUtil.getInstance(context).request(NetUtil.CacheType.NetOnly,
                NetRequestBuilder.getUserInfoUrl(request.username, productType));
        // The user info response is checked for emptiness and for success on its own, because the
        // login may have succeeded while this request fails.
        if (TextUtils.isEmpty(userJson) || !Code.isSuccess(userJson)) {
            return LoginResult.ERROR_DOWNLOAD_USER_INFO_ERROR;
        }
        UserInfo userInfo = new Gson().fromJson(userJson, UserInfo.class);
        // When remember is false, an empty password is stored with the user.
        userInfo.setPassword(request.remember ? request.encodedPwd : "");
        // The old user is cleared before saving; the reverse order would erase the new user.
        manager.clearUserInfo();
        manager.saveUserInfo(userInfo);
        return LoginResult.SUCCESS_NORMAL;
    }

    @Override
    protected void onPostExecute(LoginResult result) {
        // notifyLogin runs before callback.onSuccess, so login listeners are updated before the
        // caller reacts to the success.
        if (result == LoginResult.SUCCESS_NORMAL) {
            UserInfoManager.getInstance(context).notifyLogin(true);
            callback.onSuccess();
        } else {
            // failureInfo is null for ERROR_NET_ERROR, ERROR_USER_NOT_EXISTS,
            // ERROR_AUDITION_ACCOUNT_INVALID and ERROR_DOWNLOAD_USER_INFO_ERROR, because only the
            // other branches set it.
            callback.onError(result, failureInfo);
        }
    }

    /**
     * doInBackground returns each of these eight values on some path.
     */
    public enum LoginResult {
        SUCCESS_NORMAL,
        ERROR_NET_ERROR,
        ERROR_SERVICE_ERROR,
        ERROR_USER_NOT_EXISTS,
        ERROR_AUDITION_ACCOUNT_INVALID,
        ERROR_NEED_UNBIND,
        ERROR_DOWNLOAD_USER_INFO_ERROR,
        ERRPR_SHOULD_USE_BINDPHONENUMER
    }

    public interface LoginCallback {
        void onStart();

        void onSuccess();

        /** failureInfo: the login name for ERROR_NEED_UNBIND, the bound phone for ERRPR_SHOULD_USE_BINDPHONENUMER. */
        void onError(LoginResult result, String failureInfo);
    }

    /** An account name with its encoded password. */
    public static class LoginRequest {
        final String username;
        final String encodedPwd;
        boolean remember;

        /**
         * remember starts false, so the password is kept only after setRemember(true).
         */
        public LoginRequest(String username, String encodedPwd) {
            this.username = username;
            this.encodedPwd = encodedPwd;
        }

        /** Whether the password is kept with the signed-in user (in memory: the preferences never hold it). */
        public void setRemember(boolean remember) {
            this.remember = remember;
        }
    }
}
