/*
 * Fills LivePresenter's three @Inject fields from providers once the presenter has been
 * constructed. The component creates one instance of this injector, and LivePresenterFactory calls
 * it for every new presenter. The static inject methods each set a single field from a given
 * provider.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePresenterMembersInjector implements MembersInjector<LivePresenter> {
  private final Provider<IESApiService> apiServiceProvider;

  private final Provider<IESMobileApiService> mobileApiServiceProvider;

  private final Provider<IAppInfoBridge> appInfoBridgeProvider;

  public LivePresenterMembersInjector(
      Provider<IESApiService> apiServiceProvider,
      Provider<IESMobileApiService> mobileApiServiceProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mobileApiServiceProvider = mobileApiServiceProvider;
    this.appInfoBridgeProvider = appInfoBridgeProvider;
  }

  /**
   * Throws on a null instance before touching any field. Otherwise each field gets a fresh get(),
   * so sharing depends on the provider: the DoubleCheck-wrapped API services give every presenter
   * the same instance.
   */
  @Override
  public void injectMembers(LivePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
    instance.mobileApiService = mobileApiServiceProvider.get();
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<LivePresenter> create(
      Provider<IESApiService> apiServiceProvider,
      Provider<IESMobileApiService> mobileApiServiceProvider,
      Provider<IAppInfoBridge> appInfoBridgeProvider) {
    return new LivePresenterMembersInjector(
        apiServiceProvider, mobileApiServiceProvider, appInfoBridgeProvider);
  }

  /**
   * Sets only the bridge field. Unlike injectMembers, a null instance here fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectAppInfoBridge(
      LivePresenter instance, Provider<IAppInfoBridge> appInfoBridgeProvider) {
    instance.appInfoBridge = appInfoBridgeProvider.get();
  }

  public static void injectMobileApiService(
      LivePresenter instance, Provider<IESMobileApiService> mobileApiServiceProvider) {
    instance.mobileApiService = mobileApiServiceProvider.get();
  }

  public static void injectApiService(
      LivePresenter instance, Provider<IESApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
