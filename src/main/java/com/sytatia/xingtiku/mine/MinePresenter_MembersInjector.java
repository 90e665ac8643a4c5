/*
 * Sets the appInfoBridge and appStaticConfig fields of a MinePresenter from Dagger providers. It
 * sets both at once through injectMembers, or one at a time through the static setters. The count
 * actions and MineVersionSubscriber read these fields through the presenter, so injection has to
 * finish before those handlers receive any values.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
    private final Provider<IAppStaticConfig> staticConfigProvider;
    private final Provider<IAppInfoBridge> appInfoBridgeProvider;

    /**
     * It takes the bridge first and the config second, the reverse of the field declaration order.
     * create keeps this same order.
     */
    public MinePresenter_MembersInjector(Provider<IAppInfoBridge> appInfoBridgeProvider,
            Provider<IAppStaticConfig> staticConfigProvider) {
        this.appInfoBridgeProvider = appInfoBridgeProvider;
        this.staticConfigProvider = staticConfigProvider;
    }

    public static MembersInjector<MinePresenter> create(
            Provider<IAppInfoBridge> appInfoBridgeProvider,
            Provider<IAppStaticConfig> staticConfigProvider) {
        return new MinePresenter_MembersInjector(appInfoBridgeProvider, staticConfigProvider);
    }

    @Override
    public void injectMembers(MinePresenter instance) {
        // A null presenter is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appInfoBridge = appInfoBridgeProvider.get();
            instance.appStaticConfig = staticConfigProvider.get();
        }
    }

    /**
     * The static setters skip the null check. A null instance still triggers the provider call and
     * then fails on the field write.
     */
    public static void injectAppInfoBridge(MinePresenter instance,
            Provider<IAppInfoBridge> appInfoBridgeProvider) {
        instance.appInfoBridge = appInfoBridgeProvider.get();
    }

    public static void injectAppStaticConfig(MinePresenter instance,
            Provider<IAppStaticConfig> staticConfigProvider) {
        instance.appStaticConfig = staticConfigProvider.get();
    }
}
