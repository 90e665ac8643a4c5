/*
 * Fills a fragment's presenter and page navigator fields from two providers. injectMembers sets
 * both fields, while the static helpers set one field each for callers that inject them
 * separately. The fields must be assigned before the fragment uses them, because nothing here
 * checks whether they are already set.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.IPageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicLibFragment_MembersInjector implements MembersInjector<TopicLibFragment> {
  private final Provider<TopicLibPresenter> presenterProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  public TopicLibFragment_MembersInjector(Provider<TopicLibPresenter> presenterProvider,
      Provider<IPageNavigator> pageNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  public static MembersInjector<TopicLibFragment> create(
      Provider<TopicLibPresenter> presenterProvider, Provider<IPageNavigator> pageNavigatorProvider) {
    return new TopicLibFragment_MembersInjector(presenterProvider, pageNavigatorProvider);
  }

  @Override
  public void injectMembers(TopicLibFragment instance) {
    // A null fragment fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the providers again, so whether fragments share a presenter
    // depends on how each provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  /**
   * Unlike injectMembers, this helper has no null check, so a null instance gives a
   * NullPointerException on assignment.
   */
  public static void injectPresenter(TopicLibFragment instance,
      Provider<TopicLibPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPageNavigator(TopicLibFragment instance,
      Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }
}
