/*
 * Dagger factory that builds a new LivePresenter on every get(). It constructs the presenter from
 * the current Context and view, then fills its @Inject fields with the members injector.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePresenterFactory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<LiveContract.LiveView> viewProvider;

  public LivePresenterFactory(
      MembersInjector<LivePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LiveContract.LiveView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The constructor runs before field injection, so the services and bridge are unset while the
   * superclass constructor runs and are set before the presenter is returned.
   */
  @Override
  public LivePresenter get() {
    return (LivePresenter)
        MembersInjectors.injectMembers(
            membersInjector, new LivePresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<LivePresenter> create(
      MembersInjector<LivePresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<LiveContract.LiveView> viewProvider) {
    return new LivePresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
