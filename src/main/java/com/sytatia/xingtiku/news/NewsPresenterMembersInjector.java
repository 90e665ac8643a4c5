/*
 * Sets a NewsPresenter's app info bridge and API service fields from providers;
 * NewsPresenterFactory runs it right after constructing a presenter, and the static helpers set
 * one field each.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
    private final Provider<IAppInfoBridge> bridgeProvider;

    private final Provider<IESApiService> apiServiceProvider;

    public NewsPresenterMembersInjector(
            Provider<IAppInfoBridge> bridgeProvider,
            Provider<IESApiService> apiServiceProvider) {
        this.bridgeProvider = bridgeProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public void injectMembers(NewsPresenter instance) {
        // Null is refused before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.appInfoBridge = bridgeProvider.get();
        // Each call asks both providers again; whether that yields shared instances depends on the
        // providers passed to create().
        instance.apiService = apiServiceProvider.get();
    }

    public static MembersInjector<NewsPresenter> create(
            Provider<IAppInfoBridge> bridgeProvider,
            Provider<IESApiService> apiServiceProvider) {
        return new NewsPresenterMembersInjector(bridgeProvider, apiServiceProvider);
    }

    /**
     * These helpers skip the null check that injectMembers performs.
     */
    public static void injectBridge(
            NewsPresenter instance, Provider<IAppInfoBridge> bridgeProvider) {
        instance.appInfoBridge = bridgeProvider.get();
    }

    public static void injectApiService(
            NewsPresenter instance, Provider<IESApiService> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
