/*
 * Fills a NewsFragment's presenter and page navigator fields from providers, either both at once
 * through injectMembers or one field at a time through the static helpers.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.IPageNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsContract.AbsNewsPresenter> presenterProvider;

  private final Provider<IPageNavigator> navigatorProvider;

  public NewsFragmentMembersInjector(
      Provider<NewsContract.AbsNewsPresenter> presenterProvider,
      Provider<IPageNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected before any provider is queried, so no provider work runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = navigatorProvider.get();
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsContract.AbsNewsPresenter> presenterProvider,
      Provider<IPageNavigator> navigatorProvider) {
    return new NewsFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  /**
   * Unlike injectMembers, these helpers do not check the fragment for null, so a null instance
   * fails with a NullPointerException on the field write.
   */
  public static void injectPresenter(
      NewsFragment instance, Provider<NewsContract.AbsNewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(
      NewsFragment instance, Provider<IPageNavigator> navigatorProvider) {
    instance.pageNavigator = navigatorProvider.get();
  }
}
