/*
 * Sets the three field dependencies of an AccuratePresenter: the API service, the app info bridge
 * and the topic data bridge. AccuratePresenterFactory runs injectMembers only after the
 * constructor has returned, so the presenter's constructor cannot use these fields yet. The static
 * inject methods each assign one field from a given provider.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccuratePresenterMembersInjector implements MembersInjector<AccuratePresenter> {

    private final Provider<IESMobileApiService> apiServiceProvider;

    private final Provider<IAppInfoBridge> appInfoBridgeProvider;

    private final Provider<ITopicDataBridge> topicDataBridgeProvider;

    public AccuratePresenterMembersInjector(
            Provider<IESMobileApiService> apiServiceProvider,
            Provider<IAppInfoBridge> appInfoBridgeProvider,
            Provider<ITopicDataBridge> topicDataBridgeProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.appInfoBridgeProvider = appInfoBridgeProvider;
        this.topicDataBridgeProvider = topicDataBridgeProvider;
    }

    /**
     * A null presenter raises NullPointerException before any provider is queried. The component
     * wraps the API service provider in DoubleCheck, so repeated injections receive the same
     * service object. Both bridges, by contrast, are fetched from the app component again on each
     * call.
     */
    @Override
    public void injectMembers(AccuratePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
        instance.appInfoBridge = appInfoBridgeProvider.get();
        instance.topicDataBridge = topicDataBridgeProvider.get();
    }

    public static MembersInjector<AccuratePresenter> create(
            Provider<IESMobileApiService> apiServiceProvider,
            Provider<IAppInfoBridge> appInfoBridgeProvider,
            Provider<ITopicDataBridge> topicDataBridgeProvider) {
        return new AccuratePresenterMembersInjector(
                apiServiceProvider, appInfoBridgeProvider, topicDataBridgeProvider);
    }

    public static void injectApiService(
            AccuratePresenter instance, Provider<IESMobileApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }

    public static void injectAppInfoBridge(
            AccuratePresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
        instance.appInfoBridge = appInfoBridgeProvider.get();
    }

    public static void injectTopicDataBridge(
            AccuratePresenter instance, Provider<ITopicDataBridge> topicDataBridgeProvider) {
        instance.topicDataBridge = topicDataBridgeProvider.get();
    }
}
