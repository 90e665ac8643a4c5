/*
 * Fills the four injectable fields of a LiveFragment (presenter, page navigator, static config and
 * app info bridge) from Dagger providers. A caller builds the injector with create or the
 * constructor, then calls injectMembers once the fragment exists. The static inject methods each
 * set one field, for callers that inject field by field. Each provider's get runs at injection
 * time, so what a field receives depends on that provider's scope at that moment.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
    private final Provider<IAppInfoBridge> appInfoBridgeProvider;
    private final Provider<IAppStaticConfig> staticConfigProvider;
    private final Provider<LivePresenter> presenterProvider;
    private final Provider<IPageNavigator> pageNavigatorProvider;

    /**
     * The parameters come in a different order from the field declarations. create forwards them
     * in this same order, so callers pass the presenter, navigator, static config and bridge, in
     * that order.
     */
    public LiveFragment_MembersInjector(Provider<LivePresenter> presenterProvider,
            Provider<IPageNavigator> pageNavigatorProvider,
            Provider<IAppStaticConfig> staticConfigProvider,
            Provider<IAppInfoBridge> appInfoBridgeProvider) {
        this.presenterProvider = presenterProvider;
        this.pageNavigatorProvider = pageNavigatorProvider;
        this.staticConfigProvider = staticConfigProvider;
        this.appInfoBridgeProvider = appInfoBridgeProvider;
    }

    public static MembersInjector<LiveFragment> create(
            Provider<LivePresenter> presenterProvider,
            Provider<IPageNavigator> pageNavigatorProvider,
            Provider<IAppStaticConfig> staticConfigProvider,
            Provider<IAppInfoBridge> appInfoBridgeProvider) {
        return new LiveFragment_MembersInjector(presenterProvider, pageNavigatorProvider,
                staticConfigProvider, appInfoBridgeProvider);
    }

    @Override
    public void injectMembers(LiveFragment instance) {
        // A null fragment is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in this fixed order, so a provider that throws leaves the fields
            // after it unset.
            instance.presenter = presenterProvider.get();
            instance.pageNavigator = pageNavigatorProvider.get();
            instance.appStaticConfig = staticConfigProvider.get();
            instance.appInfoBridge = appInfoBridgeProvider.get();
        }
    }

    /**
     * Unlike injectMembers, the static setters do no null check. A null instance fails with a
     * NullPointerException only after the provider's get has already run.
     */
    public static void injectPresenter(LiveFragment instance,
            Provider<LivePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPageNavigator(LiveFragment instance,
            Provider<IPageNavigator> pageNavigatorProvider) {
        instance.pageNavigator = pageNavigatorProvider.get();
    }

    public static void injectAppStaticConfig(LiveFragment instance,
            Provider<IAppStaticConfig> staticConfigProvider) {
        instance.appStaticConfig = staticConfigProvider.get();
    }

    public static void injectAppInfoBridge(LiveFragment instance,
            Provider<IAppInfoBridge> appInfoBridgeProvider) {
        instance.appInfoBridge = appInfoBridgeProvider.get();
    }
}
