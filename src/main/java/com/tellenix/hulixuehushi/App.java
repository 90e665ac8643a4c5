package com.tellenix.hulixuehushi;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.tellenix.contract.AppComponent;
import com.tellenix.global.AppConfig;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.NetUtil;

/**
 * Starts the app's parts: the router, the image loader on the app's http client, the account and
 * product stores, and the app component every part asks for.
 */
public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig appConfig = AppConfig.getInstance(this);
        if (appConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(NetUtil.getInstance(this).getHttpClient()))
                    .build());
        } catch (IllegalStateException alreadySet) {
            // a process hosts one loader; an application made again in it keeps the first
        }
        UserInfoManager userInfoManager = UserInfoManager.init(this);
        GlobalConfig globalConfig = GlobalConfig.init(this);
        AppInfoBridge appInfoBridge = new AppInfoBridge(this, userInfoManager, globalConfig, appConfig.getApkVersionCode());
        appComponent = new AppComponentImpl(this, appConfig, appInfoBridge);
        AppComponent.setInstance(appComponent);
    }

    /**
     * The app component is looked up as a system service named after its interface.
     */
    @Override
    public Object getSystemService(String name) {
        if (AppComponent.class.getName().equals(name)) {
            return appComponent;
        }
        return super.getSystemService(name);
    }
}
