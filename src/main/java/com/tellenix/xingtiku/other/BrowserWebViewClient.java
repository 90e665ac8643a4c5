package com.tellenix.xingtiku.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens web links in this page, other links (tel:, mail...) in the app that takes them, and shows the progress bar while a page starts loading.
 */
class BrowserWebViewClient extends WebViewClient {
    final EsBrowserActivity activity;
    final EsBrowserActivity host;

    BrowserWebViewClient(EsBrowserActivity activity, EsBrowserActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignore) {
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setAlpha(1f);
        activity.showLoading();
    }
}
