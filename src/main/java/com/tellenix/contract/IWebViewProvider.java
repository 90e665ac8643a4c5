package com.tellenix.contract;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * Hands out web views set up the app's way.
 */
public interface IWebViewProvider {
    /**
     * A web view for a browser page: javascript, storage and zoom on.
     */
    WebView provideWebView(Activity activity);

    /**
     * A plain web view that shows static html; the client, when given, is set on it.
     */
    WebView provideSampleWebView(Activity activity, @Nullable WebViewClient client);
}
