/*
 * Sets the practice test presenter's topicDataBridge and appInfoBridge fields from Dagger
 * providers. The presenter factory applies this injector to each presenter right after
 * constructing it. The static single-field methods let a caller inject one bridge on its own, with
 * no null check on the instance.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeTestPresenter_MembersInjector implements MembersInjector<PracticeTestPresenter> {
  private final Provider<ITopicDataBridge> topicDataBridgeProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public PracticeTestPresenter_MembersInjector(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    this.topicDataBridgeProvider = topicDataBridgeProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  public static MembersInjector<PracticeTestPresenter> create(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new PracticeTestPresenter_MembersInjector(
        topicDataBridgeProvider, appInfoBridgeProvider);
  }

  @Override
  public void injectMembers(PracticeTestPresenter instance) {
    // Rejecting null here keeps the providers from being asked for values that could not be
    // stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in order. If the second provider throws, topicDataBridge has already been
    // replaced; if the first throws, neither field changes.
    instance.topicDataBridge = topicDataBridgeProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  /**
   * Each call fetches a fresh value from the provider, so calling this after injectMembers
   * replaces the bridge set earlier.
   */
  public static void injectTopicDataBridge(
      PracticeTestPresenter instance, Provider<ITopicDataBridge> topicDataBridgeProvider) {
    instance.topicDataBridge = topicDataBridgeProvider.get();
  }

  public static void injectAppInfoBridge(
      PracticeTestPresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
