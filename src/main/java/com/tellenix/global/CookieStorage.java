package com.tellenix.global;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session cookie the account server set at login, kept for later requests.
 */
public class CookieStorage {

    private static CookieStorage instance;

    private final SharedPreferences prefs;

    private CookieStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
    }

    public static synchronized CookieStorage getInstance(Context context) {
        if (instance == null) {
            instance = new CookieStorage(context);
        }
        return instance;
    }

    /**
     * Keeps the name=value part of a Set-Cookie header.
     */
    public void saveCookie(String setCookieHeader) {
        int end = setCookieHeader.indexOf(';');
        String cookie = end < 0 ? setCookieHeader : setCookieHeader.substring(0, end);
        prefs.edit().putString("cookie", cookie.trim()).apply();
    }

    /**
     * The value for a Cookie header, or null before any login.
     */
    public String getCookie() {
        return prefs.getString("cookie", null);
    }
}
