/*
 * Supplies the chapter-practice view by reading the one held in the module.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterPracticeViewProvider
    implements Factory<ChapterPracticeContract.IChapterPracticeView> {
  private final ChapterPracticeInjector.ChapterPracticeModule module;

  public ChapterPracticeViewProvider(ChapterPracticeInjector.ChapterPracticeModule module) {
    this.module = module;
  }

  @Override
  public ChapterPracticeContract.IChapterPracticeView get() {
    // If the module was built with a null view, every get throws a NullPointerException with this
    // message rather than returning null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterPracticeContract.IChapterPracticeView> create(
      ChapterPracticeInjector.ChapterPracticeModule module) {
    return new ChapterPracticeViewProvider(module);
  }
}
