/*
 * Builds presenters in two steps: the constructor receives a context and a view, and then a
 * members injector fills the remaining fields. Because of this order, the injected fields are
 * still unset while the constructor runs, so constructor code cannot use them.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;

import com.sytatia.xingtiku.topic.TopicLibContract.ITopicLibView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicLibPresenter_Factory implements Factory<TopicLibPresenter> {
  private final MembersInjector<TopicLibPresenter> presenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<ITopicLibView> viewProvider;

  public TopicLibPresenter_Factory(MembersInjector<TopicLibPresenter> presenterMembersInjector,
      Provider<Context> contextProvider, Provider<ITopicLibView> viewProvider) {
    this.presenterMembersInjector = presenterMembersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TopicLibPresenter get() {
    // Every call builds a new presenter, taking a fresh context and view from the providers, and
    // returns the same instance after the injector has filled it.
    return MembersInjectors.injectMembers(presenterMembersInjector, new TopicLibPresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<TopicLibPresenter> create(
      MembersInjector<TopicLibPresenter> presenterMembersInjector,
      Provider<Context> contextProvider, Provider<ITopicLibView> viewProvider) {
    return new TopicLibPresenter_Factory(presenterMembersInjector, contextProvider, viewProvider);
  }
}
