/*
 * Holds the signed-in account in memory and as Gson JSON in private preferences, loaded when the
 * single instance is built. init replaces any instance, while getInstance, from and with make one
 * lazily. Saving or clearing replaces the held UserInfo under the instance lock and then posts a
 * callback to every UserInfoListener on the main thread. Login results reach LoginStateListeners
 * through notifyLogin. Many getters are aliases reading the held UserInfo.
 */
package com.tellenix.global;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account store of the process: the signed-in user, kept in preferences, and the listeners
 * told of its changes.
 */
public class UserInfoManager {

    private static final String PREFS = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String VIP_LEVEL = "9";

    private static UserInfoManager instance;

    /**
     * Copy-on-write lists let listeners be added or removed while a notification iterates over
     * them; this one is package-visible.
     */
    final Collection<LoginStateListener> loginStateListeners = new CopyOnWriteArrayList<>();
    private final Collection<UserInfoListener> userInfoListeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * A main-looper handler, so listener callbacks run on the UI thread whichever thread saved or
     * cleared the user.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UserInfo userInfo;

    private UserInfoManager(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_USER, null);
        // With no saved JSON an empty UserInfo is used, so the username is null and hasLogin is
        // false.
        userInfo = json == null ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * Made by the application at start, over its preferences.
     */
    public static synchronized UserInfoManager init(Context context) {
        // Replaces any existing instance and reads preferences again; code holding the old
        // instance keeps its listeners.
        instance = new UserInfoManager(context);
        return instance;
    }

    public static synchronized UserInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoManager(context);
        }
        return instance;
    }

    /**
     * The store made by the application at start.
     */
    public static UserInfoManager getInstance() {
        // Null until init or getInstance(Context) has run.
        return instance;
    }

    public static UserInfoManager from(Context context) {
        return getInstance(context);
    }

    public static UserInfoManager with(Context context) {
        return getInstance(context);
    }

    /**
     * Never null; an empty user when nobody is signed in.
     */
    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean hasLogin() {
        // Login is judged by a non-empty username alone; null or "" means signed out.
        return !TextUtils.isEmpty(getUsername());
    }

    public String getUsername() {
        return getUserInfo().getUsername();
    }

    public String getUserName() {
        return getUsername();
    }

    public String getUserId() {
        return getUserInfo().getId();
    }

    public String getUser() {
        return getUserId();
    }

    public String getPhoneNumber() {
        return getUserInfo().getBindPhoneNumber();
    }

    public String getNickname() {
        return getUserInfo().getName();
    }

    public int getGender() {
        return getUserInfo().getGender();
    }

    public Gender getGenderType() {
        return Gender.getGener(getGender());
    }

    public String getAvatarUrl() {
        return getUserInfo().getImg();
    }

    public boolean isVip() {
        // Only a level of exactly "9" is VIP; null or any other value is not.
        return VIP_LEVEL.equals(getUserInfo().getVIPLevel());
    }

    public boolean hasVipStatus() {
        return isVip();
    }

    /**
     * This device's id, sent with account requests: the system's Android id, or one made once.
     */
    @SuppressLint("HardwareIds")
    public synchronized String getDeviceId() {
        // Preferences are checked first, so once chosen the id stays the same on later calls.
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                // The fallback when the system gives null or empty: a random UUID without dashes,
                // 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
            }
            // apply updates the in-memory preferences at once, so the next call, serialized by the
            // method lock, reads this id.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public String getPhoneId() {
        return getDeviceId();
    }

    public void saveUserInfo(UserInfo info) {
        // Field and preferences change together under the lock; the notification is posted outside
        // it and runs after this method returns.
        synchronized (this) {
            userInfo = info;
            prefs.edit().putString(KEY_USER, new Gson().toJson(info)).apply();
        }
        notifyUserInfoChange();
    }

    public void clearUserInfo() {
        synchronized (this) {
            userInfo = new UserInfo();
            prefs.edit().remove(KEY_USER).apply();
        }
        notifyUserInfoChange();
    }

    /**
     * The VIP level changed: tells the listeners, which read it again.
     */
    public void updateVipInfo() {
        notifyUserInfoChange();
    }

    /**
     * Tells the login listeners, on the main thread, that a login finished.
     */
    public void notifyLogin(boolean isLogin) {
        // Posted rather than called, so listeners never run on the caller's stack, even from the
        // main thread.
        mainHandler.post(new UserLoginNotifier(this, isLogin));
    }

    public void addListener(UserInfoListener listener) {
        userInfoListeners.add(listener);
    }

    public void removeListener(UserInfoListener listener) {
        userInfoListeners.remove(listener);
    }

    public void addLoginStateListener(LoginStateListener listener) {
        loginStateListeners.add(listener);
    }

    private void notifyUserInfoChange() {
        mainHandler.post(() -> {
            // Listeners read current values from the manager, so they see the state at run time,
            // which may be newer than the change that posted this.
            for (UserInfoListener listener : userInfoListeners) {
                listener.onUserInfoChange(this);
            }
        });
    }

    public interface UserInfoListener {
        void onUserInfoChange(UserInfoManager manager);
    }

    public interface LoginStateListener {
        void onLogin(UserInfoManager manager, boolean isLogin);

        void onLogout(int code);
    }

    public enum Gender {
        FEMALE(0, "女"), MALE(1, "男"), UNKNOWN(-1, "未设置");

        private final int value;
        private final String desc;

        Gender(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * A linear match on value; any number other than 0, 1 or -1 maps to UNKNOWN.
         */
        public static Gender getGener(int value) {
            for (Gender gender : values()) {
                if (gender.value == value) {
                    return gender;
                }
            }
            return UNKNOWN;
        }

        public String getDesc() {
            return desc;
        }
    }
}
