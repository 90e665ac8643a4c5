/*
 * Dagger members injector that fills four fields of the past-exam-papers fragment from providers
 * given at construction. injectMembers rejects null, then assigns the presenter, app info bridge,
 * share component and page navigator in that order, calling each provider's get() at injection
 * time. Each static inject helper sets a single field from a provider, and create is the factory
 * the component uses.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastExamPapersFragmentMembersInjector
    implements MembersInjector<PastExamPapersFragment> {
  /**
   * The provider fields are fixed at construction. A provider that returns a fresh object on each
   * get() gives every injected fragment its own instance.
   */
  private final Provider<PastExamPapersPresenter> presenterProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  private final Provider<IShareComponent> shareComponentProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  public PastExamPapersFragmentMembersInjector(
      Provider<PastExamPapersPresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider,
      Provider<IShareComponent> shareComponentProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
    this.shareComponentProvider = shareComponentProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  @Override
  public void injectMembers(PastExamPapersFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay accessible from this package.
    instance.presenter = presenterProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
    instance.shareComponent = shareComponentProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  public static MembersInjector<PastExamPapersFragment> create(
      Provider<PastExamPapersPresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider,
      Provider<IShareComponent> shareComponentProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    return new PastExamPapersFragmentMembersInjector(
        presenterProvider, appInfoBridgeProvider, shareComponentProvider, pageNavigatorProvider);
  }

  /**
   * Each helper assigns one field, so a single dependency can be set on its own.
   */
  public static void injectAppInfoBridge(
      PastExamPapersFragment instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectPageNavigator(
      PastExamPapersFragment instance, Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  public static void injectPresenter(
      PastExamPapersFragment instance, Provider<PastExamPapersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectShareComponent(
      PastExamPapersFragment instance, Provider<IShareComponent> shareComponentProvider) {
    instance.shareComponent = shareComponentProvider.get();
  }
}
