package com.tellenix.ui.activity;

import android.content.Context;

import com.tellenix.contract.AppComponent;

/**
 * Opens a web page in the app's own browser.
 */
public final class WebViewLauncher {

    private WebViewLauncher() {
    }

    public static void start(Context context, String url) {
        AppComponent.obtain(context).getPageNavigator().startBrowser(context, url);
    }

    public static void launch(Context context, String url) {
        start(context, url);
    }
}
