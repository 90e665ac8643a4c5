/*
 * Sets CoursePresenter's three injected fields: the course API service, the mobile API service and
 * the app info bridge. injectMembers assigns all three from their providers, while each static
 * inject method assigns one field from the provider it is given. CoursePresenterFactory runs this
 * immediately after construction, so the fields are in place before the presenter leaves the
 * graph.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenterMembersInjector implements MembersInjector<CoursePresenter> {
  private final Provider<IESApiService> apiServiceProvider;

  private final Provider<IESMobileApiService> mobileApiServiceProvider;

  private final Provider<IAppInfoBridge> bridgeProvider;

  public CoursePresenterMembersInjector(Provider<IESApiService> apiServiceProvider, Provider<IESMobileApiService> mobileApiServiceProvider, Provider<IAppInfoBridge> bridgeProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mobileApiServiceProvider = mobileApiServiceProvider;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public void injectMembers(CoursePresenter instance) {
    // A null presenter is rejected here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are set before returning: onViewCreated and loadData read appInfoBridge,
    // and loadData and loadVideoRecord use the two services.
    instance.apiService = apiServiceProvider.get();
    instance.mobileApiService = mobileApiServiceProvider.get();
    instance.appInfoBridge = bridgeProvider.get();
  }

  public static MembersInjector<CoursePresenter> create(Provider<IESApiService> apiServiceProvider, Provider<IESMobileApiService> mobileApiServiceProvider, Provider<IAppInfoBridge> bridgeProvider) {
    return new CoursePresenterMembersInjector(apiServiceProvider, mobileApiServiceProvider, bridgeProvider);
  }

  /**
   * These single-field helpers do no null check on the instance.
   */
  public static void injectApi(CoursePresenter instance, Provider<IESApiService> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectMobileApi(CoursePresenter instance, Provider<IESMobileApiService> mobileApiServiceProvider) {
    instance.mobileApiService = mobileApiServiceProvider.get();
  }

  public static void injectBridge(CoursePresenter instance, Provider<IAppInfoBridge> bridgeProvider) {
    instance.appInfoBridge = bridgeProvider.get();
  }
}
