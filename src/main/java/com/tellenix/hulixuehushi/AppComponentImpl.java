/*
 * Joins the app's services behind the AppComponent interface for the parts that ask for it. Most
 * getters return instances made once in the constructor, so every caller shares the same
 * navigator, share component, web view provider and state bridge. The topic data bridge is looked
 * up through the router on each call instead. The update component is a fresh lambda over the
 * bridge's latest known version. The page navigator gets the same bridge, so the pages it opens
 * read the current user and product.
 */
package com.tellenix.hulixuehushi;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IAppUpdateComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.IWebViewProvider;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;
import com.tellenix.net.api.ApiClient;

import retrofit2.Retrofit;

/**
 * The app's parts as this app joins them.
 */
class AppComponentImpl implements AppComponent {
    private final Context context;
    private final IAppStaticConfig staticConfig;
    private final AppInfoBridge appInfoBridge;
    private final IPageNavigator pageNavigator;
    private final IWebViewProvider webViewProvider = new AppWebViewProvider();
    private final IShareComponent shareComponent = new AppShareComponent();

    AppComponentImpl(Context context, IAppStaticConfig staticConfig, AppInfoBridge appInfoBridge) {
        this.context = context;
        this.staticConfig = staticConfig;
        this.appInfoBridge = appInfoBridge;
        // The navigator shares the bridge, so opened pages carry the current product and user, and
        // an order can be recorded before it is paid.
        this.pageNavigator = new PageNavigator(appInfoBridge);
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * A new builder on the app's one http client; calls run on the io threads.
     */
    @Override
    public Retrofit.Builder getRetrofitBuilder() {
        return ApiClient.newBuilder();
    }

    @Override
    public IAppInfoBridge getAppInfoBridge() {
        return appInfoBridge;
    }

    @Override
    public IPageNavigator getPageNavigator() {
        return pageNavigator;
    }

    @Override
    public IAppStaticConfig getAppStaticConfig() {
        return staticConfig;
    }

    @Override
    public ITopicDataBridge getTopicDataBridge() {
        // Looked up through the router on every call with nothing cached, so the result is
        // whatever service the router registers for this interface.
        return ARouter.getInstance().navigation(ITopicDataBridge.class);
    }

    @Override
    public IShareComponent getShareComponent() {
        return shareComponent;
    }

    /**
     * A newer version is known once a check found one above the installed version.
     */
    @Override
    public IAppUpdateComponent getAppUpdateComponent() {
        // Until a version check reports a newer code, the bridge's latest code equals the
        // installed one, so this stays false; e.g. installed 11 and latest 12 gives true.
        return () -> appInfoBridge.getLatestVersionCode() > staticConfig.getApkVersionCode();
    }

    @Override
    public IWebViewProvider getWebViewProvider() {
        return webViewProvider;
    }

    /**
     * A release build has no debug functions.
     */
    @Override
    public IDebugFunction getDebugFunction() {
        // Callers get null here and must check before using it.
        return null;
    }
}
