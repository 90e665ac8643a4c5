/*
 * share() registers an Outcome listener with the share manager under the caller's key. Each
 * outcome is posted to the main thread, where the callback for that key is looked up at that
 * moment. Share counts go through TopicRoleType and the server record through ApiClient. The
 * follow flag is kept per username in private shared preferences.
 */
package com.tellenix.hulixuehushi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tellenix.contract.IShareComponent;
import com.tellenix.enumerate.TopicRoleType;
import com.tellenix.func.sharesdk.ShareManager;
import com.tellenix.net.api.ApiClient;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shares through the app's share manager and keeps the unlock-by-share records: the share counts
 * per unit (read by the question bank) and whether the user followed the official account.
 */
class AppShareComponent implements IShareComponent {
    static final String SHARE_URL = "http://www.exam-app.example/share/app.html";
    private static final String PREFS = "share_component";

    /**
     * Holds one callback per key, so a later registration under the same key replaces the earlier
     * one.
     */
    private final Map<String, ShareCallback> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Context context) {
    }

    /**
     * The outcome reaches the callback registered under the key, on the main thread after the
     * caller had the chance to register it.
     */
    @Override
    public void share(Context context, String key, String title, String desc, String url, String imageUrl,
                      String platform) {
        ShareManager manager = ShareManager.getInstance(context);
        // A new Outcome is made for each share and bound to the key, not to a callback, so the
        // callback is found only when the result arrives.
        manager.registerCallback(key, new Outcome(key));
        // activityOf throws IllegalArgumentException when the context wraps no activity.
        manager.share(activityOf(context), key, title, desc, url, null, imageUrl);
    }

    @Override
    public void registerCallback(String key, ShareCallback callback) {
        callbacks.put(key, callback);
    }

    @Override
    public void unRegisterCallback(Context context, String key) {
        // A null key returns early and touches neither the map nor the manager.
        if (key == null) {
            return;
        }
        callbacks.remove(key);
        ShareManager.getInstance(context).unregisterCallback(key);
    }

    @Override
    public String getShareChapterUrl(String extsurl) {
        // Null or empty falls back to the app's share page; any other value is returned as given.
        return TextUtils.isEmpty(extsurl) ? SHARE_URL : extsurl;
    }

    /**
     * Emits true when the server recorded the share; the answer arrives on the main thread.
     */
    @Override
    public Single<Boolean> uploadShareRecord(Context context, String unitId, String username, String productType) {
        return ApiClient.getInstance().request(username, productType, unitId)
                .map(code -> code != null && code.code == 1)
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void plusShareCount(Context context, String username, String productType, String unitId) {
        TopicRoleType.plusShareCount(context, unitId);
    }

    @Override
    public boolean getFollowGongzhongHaoRecord(Context context, String username) {
        // The key is "gzh_" plus the username, so each account keeps its own flag; a null username
        // gives the key "gzh_null".
        return prefs(context).getBoolean("gzh_" + username, false);
    }

    @Override
    public void saveFollowGongzhongHaoRecord(Context context, String username) {
        // apply() writes to disk in the background, but the next read sees the new value at once.
        prefs(context).edit().putBoolean("gzh_" + username, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Using the application context keeps the preferences the same, whatever context the
        // caller passes.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Activity activityOf(Context context) {
        // Walks the wrapper chain, so a themed wrapper around an activity yields that activity. A
        // chain that reaches a base that is not a wrapper ends in the exception below.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("sharing needs an activity context");
    }

    private final class Outcome implements ShareManager.ShareListener {
        private final String key;

        Outcome(String key) {
            this.key = key;
        }

        private void deliver(int result) {
            // Posting moves the callback to the main thread and delays the lookup, so a callback
            // removed by then receives nothing.
            mainHandler.post(() -> {
                ShareCallback callback = callbacks.get(key);
                if (callback == null) {
                    return;
                }
                // 0 is complete, 1 is error and anything else is cancel; the three listener
                // methods below are the only source of these codes.
                if (result == 0) {
                    callback.onComplete();
                } else if (result == 1) {
                    callback.onError();
                } else {
                    callback.onCancel();
                }
            });
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            deliver(0);
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            deliver(1);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            deliver(2);
        }
    }
}
