/*
 * Registers an account off the main thread. The loading state is raised first. The name, encoded
 * password, device id and product type are then posted as a form, and the server's code becomes
 * exactly one of the callback's outcome methods. It takes a UserLoginTask.LoginRequest but reads
 * only the name and password.
 */
package com.tellenix.net;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tellenix.bean.Code;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfoManager;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.NetUtil;

import okhttp3.FormBody;

/** Registers a new account with a name and an encoded password. */
public class UserRegisterTask extends InfiniteAsyncTask<Void, Integer, Integer> {

    /**
     * Codes from the register answer; any other value, the -1 fallback included, ends in
     * onServiceError.
     */
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_USER_EXISTS = 3;
    private static final int CODE_PARAMS_ERROR = 4;

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final UserLoginTask.LoginRequest params;
    private final RegisterCallback callback;

    public UserRegisterTask(Context context, UserLoginTask.LoginRequest params, RegisterCallback callback) {
        this.context = context.getApplicationContext();
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onLoadingChanged(true);
    }

    /** The server's code, or null when it could not be reached. */
    @Override
    protected Integer doInBackground(Void... voids) {
        FormBody.Builder form = new FormBody.Builder()
                .add("username", params.username)
                .add("password", params.encodedPwd)
                .add("meId", UserInfoManager.getInstance(context).getDeviceId())
                .add("productType", GlobalConfig.getInstance(context).getProductType());
        String json = NetUtil.getInstance(context).post(NetRequestBuilder.getRegisterUrl(), form);
        // A null response becomes a null result, which onPostExecute reports as a network error.
        return json == null ? null : Code.getCode(json, -1);
    }

    @Override
    protected void onPostExecute(Integer code) {
        // Loading is switched off before any outcome callback, on every path.
        callback.onLoadingChanged(false);
        // Null is checked first, because the later comparisons unbox code and would throw a
        // NullPointerException on null.
        if (code == null) {
            callback.onNetError();
        } else if (code == CODE_SUCCESS) {
            callback.onSuccess();
        } else if (code == CODE_USER_EXISTS) {
            callback.onUserExists();
        } else if (code == CODE_PARAMS_ERROR) {
            callback.onParamsError();
        } else {
            callback.onServiceError();
        }
    }

    public interface RegisterCallback {
        void onNetError();

        void onLoadingChanged(boolean loading);

        void onUserExists();

        void onParamsError();

        void onServiceError();

        void onSuccess();
    }
}
