package com.tellenix.contract;

/**
 * Values fixed when the apk is built.
 */
public interface IAppStaticConfig {
    boolean isDebug();

    /**
     * True when the apk is sold under a partner's name instead of the maker's.
     */
    boolean isNotTellenixProduct();

    /**
     * Whether the home title lets the user switch the question bank.
     */
    boolean enableProductSelected();

    String getApkProductType();

    String getApkVersionName();

    int getApkVersionCode();

    String getApkChannel();

    String getApkBeloger();

    String getWechatAppId();

    String getCompany();

    String getBokeccPlayApiKey();
}
