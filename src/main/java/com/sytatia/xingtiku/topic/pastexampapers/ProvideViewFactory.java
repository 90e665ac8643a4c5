/*
 * Dagger factory that yields the view stored in the module. get() calls provideView each time and
 * throws if it returns null, for example when the module was built with a null view.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<PastExamPapersContract.PastExamPapersView> {
  private final PastExamPapersComponents.PastExamPapersModule module;

  public ProvideViewFactory(PastExamPapersComponents.PastExamPapersModule module) {
    this.module = module;
  }

  @Override
  public PastExamPapersContract.PastExamPapersView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastExamPapersContract.PastExamPapersView> create(PastExamPapersComponents.PastExamPapersModule module) {
    return new ProvideViewFactory(module);
  }
}
