/*
 * Passes WebView load progress to the browser activity, which redraws its bar. Once progress
 * reaches 100 it asks the activity to hide the loading state. Page titles go straight to the
 * toolbar.
 */
package com.tellenix.xingtiku.other;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

/**
 * Drives the progress bar and shows the page title in the toolbar.
 */
class BrowserChromeClient extends WebChromeClient {
    final EsBrowserActivity activity;
    final EsBrowserActivity host;
    final Toolbar toolbar;

    BrowserChromeClient(EsBrowserActivity activity, EsBrowserActivity host, Toolbar toolbar) {
        this.activity = activity;
        this.host = host;
        this.toolbar = toolbar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.updateProgress(newProgress);
        // Uses >= rather than ==, so any report at or past 100 also ends the loading state.
        if (newProgress >= 100) {
            activity.hideLoading();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        toolbar.setTitle(title);
    }
}
