/*
 * Fills CourseFragment's presenter and pageNavigator fields from their providers after the
 * fragment has been created. injectMembers sets both fields; each static inject method sets a
 * single field from the provider it is handed.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.IPageNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragmentMembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<CoursePresenter> presenterProvider;

  private final Provider<IPageNavigator> navigatorProvider;

  public CourseFragmentMembersInjector(Provider<CoursePresenter> presenterProvider, Provider<IPageNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CourseFragment> create(Provider<CoursePresenter> presenterProvider, Provider<IPageNavigator> navigatorProvider) {
    return new CourseFragmentMembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    // A null fragment fails here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are read on every injection, so whatever scope they apply decides whether
    // fragments share a presenter or navigator.
    instance.presenter = presenterProvider.get();
    instance.pageNavigator = navigatorProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the instance.
   */
  public static void injectPresenter(CourseFragment instance, Provider<CoursePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectNavigator(CourseFragment instance, Provider<IPageNavigator> navigatorProvider) {
    instance.pageNavigator = navigatorProvider.get();
  }
}
