/*
 * Background task that asks the server to unbind a phone from an account and shows a dialog for
 * the outcome. doInBackground builds the unbind URL from the username and the encoded password,
 * fetches it over the network only, and turns the JSON reply into an integer code, using -1 for no
 * reply or any exception. onPostExecute maps that code to a message dialog; the success and
 * wrong-password dialogs pass actions to DelayedCallRunnable and ModifyPasswordNavigator.
 */
package com.tellenix.xingtiku.user;

import android.content.Context;

import com.tellenix.bean.Code;
import com.tellenix.net.api.NetRequestBuilder;
import com.tellenix.net.async.ProgressAsyncTask;
import com.tellenix.util.AppLogger;
import com.tellenix.util.NetUtil;

import com.tellenix.util.PasswordEncoder;
import common.widget.dialog.util.DialogUtil;

/**
 * 解绑定手机
 */

public class UnbindPhoneTask extends ProgressAsyncTask<String, Void, Integer> {
    public static final String TAG = "UnbindTelephoneTask";
    final AccountCallback callback;
    final String username, password, code;
    final Context context;

    public UnbindPhoneTask(Context context, AccountCallback callback, String username,
                           String password, String code) {
        // The base class is given the progress text for while the task runs.
        super(context, "正在解绑...");
        this.context = context;
        this.callback = callback;
        this.username = username;
        this.password = password;
        this.code = code;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            String url = NetRequestBuilder.getUnbindPhoneUrl(username, PasswordEncoder.encode(password));
            // NetOnly fetches from the network rather than any cache, so each run reaches the
            // server.
            String returnStr = NetUtil.getInstance(context.getApplicationContext()).fetch(NetUtil.CacheType.NetOnly, url);
            if (returnStr == null) {
                return -1;
            } else {
                Code temp = Code.jsonToObject(returnStr);
                return temp.getCode();
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
        return -1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The null check comes before unboxing into resultCode, which would otherwise throw.
        if (result == null || result == -1) {
            showTimeoutDialog();
            return;
        }
        int resultCode = result;
        // Server codes handled: 1 success, 2 timeout, 10 unknown user, 11 wrong password, 12 no
        // unbinds left; any other value shows the generic failure message.
        if (resultCode == 1) {
            DialogUtil.showMessage(context, "", "手机解绑定成功！解绑次数有限，请不要频繁更换手机。", "马上登录", "确定",
                    new DelayedCallRunnable(this));
        } else if (resultCode == 2) {
            showTimeoutDialog();
        } else if (resultCode == 10) {
            DialogUtil.showMessage(context, "", "该用户名不存在，请重新注册", "确定", "",
                    null);// 该用户名不存在，请重新注册
        } else if (resultCode == 11) {
            DialogUtil.showMessage(context, "", "密码错误", "修改密码", "确定",
                    new ModifyPasswordNavigator(this));// 密码错误
        } else if (resultCode == 12) {
            DialogUtil.showMessage(context, "", "手机解绑定次数已用完", "确定", "",
                    null);// 手机解绑定次数已用完
        } else {
            DialogUtil.showMessage(context, "", "手机解绑定失败", "确定", "",
                    null);// 手机解绑定失败
        }
    }

    /**
     * 网络超时提示
     */
    private void showTimeoutDialog(){
        DialogUtil.showMessage(context, "", "网络超时，请连接网络", "确定", "",
                null);
    }
}
