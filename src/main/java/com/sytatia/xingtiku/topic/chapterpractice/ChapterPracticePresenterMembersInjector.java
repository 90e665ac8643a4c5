/*
 * Fills the two injected bridge fields of a ChapterPracticePresenter from providers. injectMembers
 * sets both fields on an existing instance, and the static helpers each set a single field. Each
 * provider is queried at the moment of injection, not when the injector is built.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPracticePresenterMembersInjector implements MembersInjector<ChapterPracticePresenter> {
  private final Provider<ITopicDataBridge> topicDataBridgeProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public ChapterPracticePresenterMembersInjector(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    this.topicDataBridgeProvider = topicDataBridgeProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  public static MembersInjector<ChapterPracticePresenter> create(
      Provider<ITopicDataBridge> topicDataBridgeProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new ChapterPracticePresenterMembersInjector(topicDataBridgeProvider, appInfoBridgeProvider);
  }

  /**
   * Sets only appInfoBridge. Unlike injectMembers, it does not check instance for null, so a null
   * instance fails on the field write.
   */
  public static void injectAppInfoBridge(ChapterPracticePresenter instance,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  /**
   * Sets only topicDataBridge, with the same lack of a null check as injectAppInfoBridge.
   */
  public static void injectTopicDataBridge(ChapterPracticePresenter instance,
      Provider<ITopicDataBridge> topicDataBridgeProvider) {
    instance.topicDataBridge = topicDataBridgeProvider.get();
  }

  @Override
  public void injectMembers(ChapterPracticePresenter instance) {
    // A null instance is rejected before either provider is called, so no provider work happens
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The topic bridge is assigned before the app-info bridge. If the second provider throws, the
    // first field is already set.
    instance.topicDataBridge = topicDataBridgeProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }
}
