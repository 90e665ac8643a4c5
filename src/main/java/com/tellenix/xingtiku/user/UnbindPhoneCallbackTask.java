/*
 * Unbinds the account's phone number, given that number and the password. It builds the request
 * URL, fetches it from the network only, reads the code from the JSON reply and maps it to one
 * callback method on the UI thread. The activity and a progress text go to ProgressAsyncTask.
 * doInBackground reduces every failure to -1, so onPostExecute only has to branch on codes.
 */
package com.tellenix.xingtiku.user;

import android.app.Activity;
import android.content.Context;

import com.tellenix.bean.Code;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.ProgressAsyncTask;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;

/**
 * 解除账号与手机号的绑定
 *
 */
public final class UnbindPhoneCallbackTask extends ProgressAsyncTask<Void, Void, Integer> {

    public static final String TAG = "UnbindPhoneCallbackTask";
    private final Context appContext;
    private final String telephone;
    private final String password;
    private final UnbindResultCallback callback;

    public UnbindPhoneCallbackTask(Activity activity, UnbindResultCallback callback, String telephone, String password) {
        super(activity, "正在解绑...");
        // Only the application context is kept for the request; the activity itself is handed to
        // the superclass.
        appContext = activity.getApplicationContext();
        this.callback = callback;
        this.telephone = telephone;
        this.password = password;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            String url = NetRequestBuilder.getUnbindPhoneUrl(telephone, password);
            String result = NetUtil.getInstance(appContext).fetch(NetUtil.CacheType.NetOnly, url);
            // An empty or null reply falls through to -1, the same value a thrown exception
            // produces.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(result)) {
                return Code.jsonToObject(result).getCode();
            }
        } catch (Exception e) {
            AppLogger.error(TAG, e);
        }
        return -1;
    }

    @Override
    protected void onPostExecute(Integer code) {

        // Codes are mapped as follows: -1 (no reply or failure) and 2 give NET_ERROR, 1 is
        // success, 10 gives USER_NOT_EXISTS, 11 gives PASSWORD_ERROR, 12 gives
        // UNBIND_COUNT_RUN_OUT, and any other value gives ERROR; for example, code 7 ends in
        // ERROR. With a null callback, every branch does nothing.
        if (code == null || code == -1 || code == 2) {
            if (callback == null) return;
            callback.onUnbindError(UnbindResultCallback.UnbindErrorCause.NET_ERROR);
        } else if (code == 1) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (code == 10) {
            if (callback == null) return;
            callback.onUnbindError(UnbindResultCallback.UnbindErrorCause.USER_NOT_EXISTS);
        } else if (code == 11) {
            if (callback == null) return;
            callback.onUnbindError(UnbindResultCallback.UnbindErrorCause.PASSWORD_ERROR);
        } else if (code == 12) {
            if (callback == null) return;
            callback.onUnbindError(UnbindResultCallback.UnbindErrorCause.UNBIND_COUNT_RUN_OUT);
        } else {
            if (callback == null) return;
            callback.onUnbindError(UnbindResultCallback.UnbindErrorCause.ERROR);
        }
    }

    public interface UnbindResultCallback {

        void onSuccess();

        void onUnbindError(UnbindErrorCause errorCause);


        /**
         * There is one cause per error branch of onPostExecute; ERROR covers every code not listed
         * there.
         */
        enum UnbindErrorCause {
            NET_ERROR,
            PASSWORD_ERROR,
            USER_NOT_EXISTS,
            UNBIND_COUNT_RUN_OUT,
            ERROR
        }
    }
}
