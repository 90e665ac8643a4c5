/*
 * Builds WebViews: one configured for web pages, and a bare one for callers that bring their own
 * client.
 */
package com.tellenix.hulixuehushi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellenix.contract.IWebViewProvider;

class AppWebViewProvider implements IWebViewProvider {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public WebView provideWebView(Activity activity) {
        WebView webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are on, pages fit the screen width, and pinch zoom works without
        // on-screen buttons.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        return webView;
    }

    @Override
    public WebView provideSampleWebView(Activity activity, WebViewClient client) {
        WebView webView = new WebView(activity);
        if (client != null) {
            webView.setWebViewClient(client);
        }
        return webView;
    }
}
