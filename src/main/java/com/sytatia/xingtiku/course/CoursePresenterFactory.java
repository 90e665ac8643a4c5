/*
 * Creates CoursePresenter from the context and view providers, then fills its injected fields
 * through the members injector before returning it. Because of this order, the constructor runs
 * with apiService, mobileApiService and appInfoBridge unset; they are usable only once get
 * returns.
 */
package com.sytatia.xingtiku.course;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CourseContract.CourseView> viewProvider;

  public CoursePresenterFactory(MembersInjector<CoursePresenter> membersInjector, Provider<Context> contextProvider, Provider<CourseContract.CourseView> viewProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoursePresenter get() {
    // Each call builds a new presenter; any sharing comes from the scope applied where this
    // factory is used.
    return MembersInjectors.injectMembers(membersInjector, new CoursePresenter(contextProvider.get(), viewProvider.get()));
  }

  public static Factory<CoursePresenter> create(MembersInjector<CoursePresenter> membersInjector, Provider<Context> contextProvider, Provider<CourseContract.CourseView> viewProvider) {
    return new CoursePresenterFactory(membersInjector, contextProvider, viewProvider);
  }
}
