package com.tellenix.contract;

import android.content.Context;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.contract.debug.IDebugFunction;

import androidx.annotation.Nullable;

import retrofit2.Retrofit;

/**
 * What the app gives its parts: context, network builder, bridges to user/product state, page
 * navigation and static config. The application creates one and hands it out as the system
 * service named after this interface.
 */
public interface AppComponent {

    Context getContext();

    Retrofit.Builder getRetrofitBuilder();

    IAppInfoBridge getAppInfoBridge();

    IPageNavigator getPageNavigator();

    IAppStaticConfig getAppStaticConfig();

    ITopicDataBridge getTopicDataBridge();

    IShareComponent getShareComponent();

    IAppUpdateComponent getAppUpdateComponent();

    IWebViewProvider getWebViewProvider();

    /**
     * Null in release builds.
     */
    @Nullable
    IDebugFunction getDebugFunction();

    static AppComponent obtain(Context context) {
        return (AppComponent) context.getApplicationContext().getSystemService(AppComponent.class.getName());
    }

    static AppComponent getInstance() {
        return Holder.instance;
    }

    /**
     * Called once by the application that creates the component.
     */
    static void setInstance(AppComponent component) {
        Holder.instance = component;
    }

    final class Holder {
        static AppComponent instance;

        private Holder() {
        }
    }
}
