/*
 * Builds a ChapterPracticePresenter in two steps. The constructor receives the context and view
 * from their providers, then the members injector fills the presenter's @Inject fields.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChapterPracticePresenterFactory
    implements Factory<ChapterPracticePresenter> {
  private final MembersInjector<ChapterPracticePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ChapterPracticeContract.IChapterPracticeView> viewProvider;

  public ChapterPracticePresenterFactory(
      MembersInjector<ChapterPracticePresenter> membersInjector, Provider<Context> contextProvider,
      Provider<ChapterPracticeContract.IChapterPracticeView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChapterPracticePresenter get() {
    // Field injection runs only after the constructor returns. So topicDataBridge and
    // appInfoBridge are still null inside the constructor and in anything it calls.
    // MembersInjectors.injectMembers returns the same instance once it is filled.
    return MembersInjectors.injectMembers(
        membersInjector, new ChapterPracticePresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<ChapterPracticePresenter> create(
      MembersInjector<ChapterPracticePresenter> membersInjector,
      Provider<Context> contextProvider, Provider<ChapterPracticeContract.IChapterPracticeView> viewProvider) {
    return new ChapterPracticePresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
