/*
 * Fills the four dependency fields of an AccurateFragment from providers supplied at construction.
 * The component builds one instance through create and then calls injectMembers for each fragment.
 * That call pulls a value from each provider in a fixed order: presenter, page navigator, topic
 * data bridge, then app info bridge. The static inject methods each set a single field from a
 * provider the caller passes in, without building an injector.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccurateFragmentMembersInjector implements MembersInjector<AccurateFragment> {
    private final Provider<AccuratePresenter> presenterProvider;
    private final Provider<IPageNavigator> pageNavigatorProvider;
    private final Provider<ITopicDataBridge> topicDataBridgeProvider;
    private final Provider<IAppInfoBridge> appInfoBridgeProvider;

    public AccurateFragmentMembersInjector(Provider<AccuratePresenter> provider,
                                           Provider<IPageNavigator> provider2, Provider<ITopicDataBridge> provider3,
                                           Provider<IAppInfoBridge> provider4) {
        this.presenterProvider = provider;
        this.pageNavigatorProvider = provider2;
        this.topicDataBridgeProvider = provider3;
        this.appInfoBridgeProvider = provider4;
    }

    /**
     * A null fragment raises NullPointerException before any provider is asked for a value. Each
     * field then gets whatever its provider returns at this moment. The presenter provider wired
     * by the component is unscoped, so every injected fragment receives its own newly built
     * presenter.
     */
    @Override
    public void injectMembers(AccurateFragment accurateFragment) {
        if (accurateFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            accurateFragment.presenter = this.presenterProvider.get();
            accurateFragment.pageNavigator = this.pageNavigatorProvider.get();
            accurateFragment.topicDataBridge = this.topicDataBridgeProvider.get();
            accurateFragment.appInfoBridge = this.appInfoBridgeProvider.get();
        }
    }

    public static MembersInjector<AccurateFragment> create(Provider<AccuratePresenter> provider,
                                                           Provider<IPageNavigator> provider2, Provider<ITopicDataBridge> provider3,
                                                           Provider<IAppInfoBridge> provider4) {
        return new AccurateFragmentMembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Sets only the presenter field and calls get on the given provider exactly once. Unlike
     * injectMembers, it does not check the fragment for null first.
     */
    public static void injectPresenter(AccurateFragment accurateFragment,
                                       Provider<AccuratePresenter> provider) {
        accurateFragment.presenter = provider.get();
    }

    public static void injectPageNavigator(AccurateFragment accurateFragment,
                                           Provider<IPageNavigator> provider) {
        accurateFragment.pageNavigator = provider.get();
    }

    public static void injectTopicDataBridge(AccurateFragment accurateFragment,
                                             Provider<ITopicDataBridge> provider) {
        accurateFragment.topicDataBridge = provider.get();
    }

    public static void injectAppInfoBridge(AccurateFragment accurateFragment,
                                           Provider<IAppInfoBridge> provider) {
        accurateFragment.appInfoBridge = provider.get();
    }
}
