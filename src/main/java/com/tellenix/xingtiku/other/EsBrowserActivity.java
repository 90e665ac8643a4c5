/*
 * Shows a web page in a WebView supplied by the app component. The URL comes from the intent's
 * "url" extra, and the WebView fills the layout's container below a toolbar with a browser menu.
 * The chrome and page clients receive this activity and use updateProgress, showLoading and
 * hideLoading. Back presses step through the WebView history first, and pause, resume and destroy
 * are passed on to the WebView.
 */
package com.tellenix.xingtiku.other;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellenix.contract.AppComponent;
import com.tellenix.ui.activity.base.BaseActivity;
import com.sytatia.escode.R;

@Route(path = "/other/browser", extras = 3)
public class EsBrowserActivity extends BaseActivity {
    /**
     * onCreate reads this directly from the intent instead of relying on router injection.
     */
    @Autowired(name = "url", desc = "要打开的链接", required = true)
    String url;
    private WebView webView;
    ProgressBar progressBar;

    private AppComponent appComponent;

    /**
     * Opens a page through the app's page navigator rather than starting this class directly.
     */
    public static void openBrowser(Context context, @NonNull String url) {
        AppComponent.obtain(context).getPageNavigator().startBrowser(context, url);
    }

    final void updateProgress(int newProgress) {
        progressBar.setProgress(newProgress);
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onBackPressed() {
        // Back moves to the previous page while there is history, and leaves the activity only
        // from the first page.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appComponent = AppComponent.obtain(this);
        // Read and checked before super.onCreate, so a missing extra throws NullPointerException
        // before any view is set up.
        url = getIntent().getStringExtra("url");
        org.apache.commons.lang3.Validate.notNull((Object) url);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_es_browser);
        LinearLayout webViewContainer = findViewById(R.id.container);
        progressBar = findViewById(R.id.loading_progressbar);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new BrowserNavigationListener(this));
        toolbar.inflateMenu(R.menu.browser_menu);
        toolbar.setOnMenuItemClickListener(new BrowserMenuItemClickListener(this));
        webView = appComponent.getWebViewProvider().provideWebView(EsBrowserActivity.this);
        webViewContainer.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        getWebView().setWebChromeClient(new BrowserChromeClient(this, EsBrowserActivity.this, toolbar));

        getWebView().setWebViewClient(new BrowserWebViewClient(this, EsBrowserActivity.this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity is destroyed.
        getWebView().destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWebView().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWebView().onResume();
    }

    final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        // Fades the bar to full transparency over 200 ms, and ProgressHideAction runs when the
        // fade ends.
        progressBar.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0)
                .withEndAction(new ProgressHideAction(EsBrowserActivity.this))
                .setDuration(200L)
                .start();
    }
}
