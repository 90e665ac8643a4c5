/*
 * Fills four service fields of a presenter, the app-info bridge, API service, topic data bridge
 * and mobile API service, each from its own provider. The factory runs this after construction, so
 * these fields become usable only once the presenter has been built.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicLibPresenter_MembersInjector implements MembersInjector<TopicLibPresenter> {
  /**
   * Held for the injector's lifetime and queried again on every injection.
   */
  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  private final Provider<IESApiService> apiServiceProvider;

  private final Provider<ITopicDataBridge> topicDataBridgeProvider;

  private final Provider<IESMobileApiService> mobileApiServiceProvider;

  public TopicLibPresenter_MembersInjector(Provider<IAppInfoBridge> appInfoBridgeProvider,
      Provider<IESApiService> apiServiceProvider,
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IESMobileApiService> mobileApiServiceProvider) {
    this.appInfoBridgeProvider = appInfoBridgeProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.topicDataBridgeProvider = topicDataBridgeProvider;
    this.mobileApiServiceProvider = mobileApiServiceProvider;
  }

  @Override
  public void injectMembers(TopicLibPresenter instance) {
    // A null presenter is rejected before any provider is touched, so the providers are not asked
    // for values on bad input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order; if a provider throws, the fields before it are
    // already set and the ones after it stay unset.
    instance.appInfoBridge = appInfoBridgeProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.topicDataBridge = topicDataBridgeProvider.get();
    instance.mobileApiService = mobileApiServiceProvider.get();
  }

  public static MembersInjector<TopicLibPresenter> create(
      Provider<IAppInfoBridge> appInfoBridgeProvider, Provider<IESApiService> apiServiceProvider,
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IESMobileApiService> mobileApiServiceProvider) {
    return new TopicLibPresenter_MembersInjector(appInfoBridgeProvider, apiServiceProvider, topicDataBridgeProvider, mobileApiServiceProvider);
  }

  /**
   * Each static helper sets a single field without the null check that injectMembers makes.
   */
  public static void injectAppInfoBridge(TopicLibPresenter instance,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectApiService(TopicLibPresenter instance,
      Provider<IESApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectTopicDataBridge(TopicLibPresenter instance,
      Provider<ITopicDataBridge> topicDataBridgeProvider) {
    instance.topicDataBridge = topicDataBridgeProvider.get();
  }

  public static void injectMobileApiService(TopicLibPresenter instance,
      Provider<IESMobileApiService> mobileApiServiceProvider) {
    instance.mobileApiService = mobileApiServiceProvider.get();
  }
}
