/*
 * Creates a new PastExamPapersPresenter on every get() from the context and view providers, then
 * fills its bridge fields through the members injector.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PastExamPapersPresenterFactory implements Factory<PastExamPapersPresenter> {
  private final MembersInjector<PastExamPapersPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PastExamPapersContract.PastExamPapersView> viewProvider;

  public PastExamPapersPresenterFactory(
      MembersInjector<PastExamPapersPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PastExamPapersContract.PastExamPapersView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PastExamPapersPresenter get() {
    // Field injection happens after the constructor returns, so topicDataBridge and appInfoBridge
    // are still null inside the constructor and any code it calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PastExamPapersPresenter(contextProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor. Each call yields an independent factory
   * that holds the three given providers.
   */
  public static Factory<PastExamPapersPresenter> create(
      MembersInjector<PastExamPapersPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PastExamPapersContract.PastExamPapersView> viewProvider) {
    return new PastExamPapersPresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
