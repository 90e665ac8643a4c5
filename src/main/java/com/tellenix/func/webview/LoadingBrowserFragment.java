/*
 * Builds in code a frame holding a full-size WebView with a horizontal progress bar over its top,
 * then loads the URL given to newInstance. A chrome client mirrors load progress on the bar and
 * hides it when loading completes. The WebView is kept in a field so onDestroyView can destroy it.
 */
package com.tellenix.func.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * A web page with a progress bar that shows while it loads.
 */
public class LoadingBrowserFragment extends Fragment {
    WebView webView;

    public static LoadingBrowserFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        LoadingBrowserFragment fragment = new LoadingBrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        final ProgressBar progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        root.addView(webView);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100; the bar shows for any value below 100 and is gone
                // at 100, so at 45 it shows 45%.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(requireArguments().getString("url"));
        return root;
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView's resources when the view goes; onCreateView makes a new one if the
        // view is recreated.
        webView.destroy();
        super.onDestroyView();
    }
}
