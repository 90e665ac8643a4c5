/*
 * Builds a fresh NewsPresenter on every get(): it constructs one from the current context and
 * view, then runs the members injector to set its bridge and API service fields before returning
 * it.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<NewsContract.NewsView> viewProvider;

  public NewsPresenterFactory(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NewsContract.NewsView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewsPresenter get() {
    // Construction comes first and field injection second, so the presenter's constructor cannot
    // yet use appInfoBridge or apiService.
    return MembersInjectors.injectMembers(
        membersInjector, new NewsPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<NewsContract.NewsView> viewProvider) {
    return new NewsPresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
