/*
 * Dagger factory for the abstract presenter type. get() takes a concrete presenter from its
 * provider, passes it through the module's providePresenter and checks that the result is not
 * null. The module method returns its argument, so the result is whatever the presenter provider
 * yields, and a null throws with the given message.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<PastExamPapersContract.AbsPastExamPapersPresenter> {
  private final PastExamPapersComponents.PastExamPapersModule module;

  private final Provider<PastExamPapersPresenter> presenterProvider;

  public ProvidePresenterFactory(
      PastExamPapersComponents.PastExamPapersModule module, Provider<PastExamPapersPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PastExamPapersContract.AbsPastExamPapersPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastExamPapersContract.AbsPastExamPapersPresenter> create(
      PastExamPapersComponents.PastExamPapersModule module, Provider<PastExamPapersPresenter> presenterProvider) {
    return new ProvidePresenterFactory(module, presenterProvider);
  }
}
