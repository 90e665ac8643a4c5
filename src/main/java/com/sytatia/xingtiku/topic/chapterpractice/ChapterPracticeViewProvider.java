package com.sytatia.xingtiku.topic.chapterpractice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by the module. A null view fails here with a NullPointerException.
 */
public final class ChapterPracticeViewProvider
    implements Factory<ChapterPracticeContract.View2> {
  private final ChapterPracticeInjector.ChapterPracticeModule module;

  public ChapterPracticeViewProvider(ChapterPracticeInjector.ChapterPracticeModule module) {
    this.module = module;
  }

  @Override
  public ChapterPracticeContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterPracticeContract.View2> create(
      ChapterPracticeInjector.ChapterPracticeModule module) {
    return new ChapterPracticeViewProvider(module);
  }
}
