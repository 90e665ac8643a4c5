/*
 * Builds practice test presenters for Dagger. get constructs a presenter from a context and a view
 * taken from their providers. It then runs the members injector over the presenter, so the field
 * dependencies are filled before the presenter is returned. create is the static entry point that
 * wires up the injector and the two providers.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PracticeTestPresenter_Factory implements Factory<PracticeTestPresenter> {
  private final MembersInjector<PracticeTestPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PracticeTestContract.PracticeTestView> viewProvider;

  public PracticeTestPresenter_Factory(
      MembersInjector<PracticeTestPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PracticeTestContract.PracticeTestView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PracticeTestPresenter get() {
    // Constructor arguments are supplied first and field injection runs second, so injected fields
    // such as the bridges are still unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new PracticeTestPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<PracticeTestPresenter> create(
      MembersInjector<PracticeTestPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PracticeTestContract.PracticeTestView> viewProvider) {
    return new PracticeTestPresenter_Factory(membersInjector, contextProvider, viewProvider);
  }
}
