/*
 * Checks a username and password pair against the server in the background. doInBackground builds
 * a request path from the URL-encoded username and the encoded password, fetches it from the
 * network only, and parses the returned code. onPostExecute then runs the callback for code 1 and
 * shows a message dialog for every other result, with a user-not-found message for code 10.
 */
package com.tellenix.xingtiku.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tellenix.bean.Code;
import com.tellenix.net.async.InfiniteAsyncTask;
import com.tellenix.util.NetUtil;
import com.tellenix.util.PasswordEncoder;

import common.widget.dialog.util.DialogUtil;

class UsernameCheckTask extends InfiniteAsyncTask<Void, Void, Integer> {

    private final String username;
    private final String password;

    private final Runnable callback;
    /**
     * Kept as a field because onPostExecute uses it to show dialogs; lint's StaticFieldLeak check
     * is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;

    /**
     * 用户名检查
     *
     * @param context   上下文
     * @param username  用户名
     * @param password  密码
     * @param callback  回调
     */
    public UsernameCheckTask(Context context, String username, String password, Runnable callback) {
        this.context = context;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(Void... args) {
        NetUtil netUtil = NetUtil.getInstance(this.context);
        // Stays 0 when the response is empty, which lands in the final dialog branch.
        int result = 0;
        //请求URL
        String requestUrl = "http://www.service.example" + "/user/$u/$p.do".replace("$u", Uri.encode(this.username))
                .replace("$p", PasswordEncoder.encode(this.password));
        // Fetched from the network only, not the cache. The username is passed through Uri.encode
        // first, so characters such as / cannot split the path.
        String result1 = netUtil.fetch(NetUtil.CacheType.NetOnly, requestUrl);
        if (!TextUtils.isEmpty(result1)) {
            Code code = Code.jsonToObject(result1);
            result = code.getCode();
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Code 1 runs the callback, code 10 shows the user-not-found dialog, and null, 2, 0 or any
        // other code shows a general dialog.
        if (result != null && result == 1) {//表示正确

            this.callback.run();
        } else if (result == null || result == 2) {
            DialogUtil.showMessage(this.context, "", "", "", "", null);

        } else if (result == 10) {//用户不存在
            DialogUtil.showMessage(this.context, "", "用户名不存在", "", "", null);
        } else {
            DialogUtil.showMessage(this.context, "", "", "", "", null);
        }

    }
}
