/*
 * Fills the two injected bridge fields of a PastExamPapersPresenter from providers. injectMembers
 * sets both fields, and the static helpers set one each. Providers are queried at injection time,
 * so every injection can receive new instances if the providers create them.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastExamPapersPresenterMembersInjector implements MembersInjector<PastExamPapersPresenter> {
  private final Provider<ITopicDataBridge> topicDataBridgeProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public PastExamPapersPresenterMembersInjector(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    this.topicDataBridgeProvider = topicDataBridgeProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  public static MembersInjector<PastExamPapersPresenter> create(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new PastExamPapersPresenterMembersInjector(topicDataBridgeProvider, appInfoBridgeProvider);
  }

  /**
   * Sets only appInfoBridge, with no null check on instance, unlike injectMembers.
   */
  public static void injectAppInfoBridge(PastExamPapersPresenter instance,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  /**
   * Sets only topicDataBridge. A null instance fails on the field write rather than with a
   * message.
   */
  public static void injectTopicDataBridge(PastExamPapersPresenter instance,
      Provider<ITopicDataBridge> topicDataBridgeProvider) {
    instance.topicDataBridge = topicDataBridgeProvider.get();
  }

  @Override
  public void injectMembers(PastExamPapersPresenter instance) {
    // Rejects a null target before any provider is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // topicDataBridge is set before appInfoBridge. If the second provider throws, the first field
    // stays assigned.
    instance.topicDataBridge = topicDataBridgeProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
