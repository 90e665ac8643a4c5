/*
 * Supplies the abstract presenter type. It takes a concrete presenter from presenterProvider and
 * passes it through the module's providePresenter, which returns it unchanged.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterPracticePresenterProvider
    implements Factory<ChapterPracticeContract.AbsChapterPracticePresenter> {
  private final ChapterPracticeInjector.ChapterPracticeModule module;

  private final Provider<ChapterPracticePresenter> presenterProvider;

  public ChapterPracticePresenterProvider(
      ChapterPracticeInjector.ChapterPracticeModule module,
      Provider<ChapterPracticePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChapterPracticeContract.AbsChapterPracticePresenter get() {
    // presenterProvider.get() runs on every call, so this factory caches nothing itself. A null
    // from the module throws a NullPointerException with the message below instead of being handed
    // out.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterPracticeContract.AbsChapterPracticePresenter> create(
      ChapterPracticeInjector.ChapterPracticeModule module,
      Provider<ChapterPracticePresenter> presenterProvider) {
    return new ChapterPracticePresenterProvider(module, presenterProvider);
  }
}
