/*
 * Supplies the abstract practice-test presenter by taking a concrete presenter from its provider
 * and passing it through the module's providePresenter, which returns that same object. A null
 * result is rejected with a NullPointerException from Preconditions, so injection fails at once
 * instead of storing null.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbsPresenterFactory implements Factory<PracticeTestContract.AbsPracticeTestPresenter> {
  private final PracticeTestModule module;

  private final Provider<PracticeTestPresenter> presenterProvider;

  public AbsPresenterFactory(PracticeTestModule module,
      Provider<PracticeTestPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PracticeTestContract.AbsPracticeTestPresenter get() {
    // Each get() asks the provider for a fresh lookup first. Any caching or scoping happens in
    // whatever wraps this factory; this class keeps no instance.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PracticeTestContract.AbsPracticeTestPresenter> create(PracticeTestModule module,
      Provider<PracticeTestPresenter> presenterProvider) {
    return new AbsPresenterFactory(module, presenterProvider);
  }
}
