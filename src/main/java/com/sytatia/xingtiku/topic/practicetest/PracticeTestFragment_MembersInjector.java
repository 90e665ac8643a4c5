/*
 * Fills the practice test fragment's injected fields from three Dagger providers. create builds an
 * injector that holds the providers. injectMembers pulls a value from each provider and writes it
 * into the fragment's presenter, appInfoBridge and pageNavigator fields. The static inject methods
 * each set one field from a given provider, for callers that need only that field.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeTestFragment_MembersInjector implements MembersInjector<PracticeTestFragment> {
  private final Provider<PracticeTestPresenter> presenterProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  public PracticeTestFragment_MembersInjector(
      Provider<PracticeTestPresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  public static MembersInjector<PracticeTestFragment> create(
      Provider<PracticeTestPresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    return new PracticeTestFragment_MembersInjector(
        presenterProvider, appInfoBridgeProvider, pageNavigatorProvider);
  }

  @Override
  public void injectMembers(PracticeTestFragment instance) {
    // A null instance fails here with NullPointerException before any provider is asked, so no
    // field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends on the provider's scope. If a later provider throws, the fields set before it keep
    // their new values.
    instance.presenter = presenterProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field methods have no null check; a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectPresenter(
      PracticeTestFragment instance, Provider<PracticeTestPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppInfoBridge(
      PracticeTestFragment instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectPageNavigator(
      PracticeTestFragment instance, Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }
}
