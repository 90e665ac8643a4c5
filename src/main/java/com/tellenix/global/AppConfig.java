package com.tellenix.global;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tellenix.contract.IAppStaticConfig;

/**
 * What this apk is built as: the 护理学护师 question bank, sold under the maker's own name.
 */
public class AppConfig implements IAppStaticConfig {

    static final String PRODUCT_TYPE = "HUSHIHIGH";
    static final String PRODUCT_NAME = "护理学护师";

    private static AppConfig instance;

    private final PackageInfo packageInfo;

    private AppConfig(Context context) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /**
     * Usage statistics are sent from release builds only.
     */
    public boolean isStatsDisabled() {
        return isDebug();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isNotTellenixProduct() {
        return false;
    }

    /**
     * A single-product apk: the home title does not switch products.
     */
    @Override
    public boolean enableProductSelected() {
        return false;
    }

    @Override
    public String getApkProductType() {
        return PRODUCT_TYPE;
    }

    @Override
    public String getApkVersionName() {
        return packageInfo.versionName;
    }

    @Override
    public int getApkVersionCode() {
        return packageInfo.versionCode;
    }

    @Override
    public String getApkChannel() {
        return "official";
    }

    @Override
    public String getApkBeloger() {
        return getCompany();
    }

    /**
     * Not registered with WeChat: no app id.
     */
    @Override
    public String getWechatAppId() {
        return "";
    }

    @Override
    public String getCompany() {
        return "Tellenix";
    }

    /**
     * Not registered with the live-video service: no key.
     */
    @Override
    public String getBokeccPlayApiKey() {
        return "";
    }
}
