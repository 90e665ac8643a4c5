/*
 * Supplies the abstract course presenter to the dependency graph by building a concrete
 * CoursePresenter through its provider and passing it to CourseModule.providePresenter. The
 * instance method get, the factory create and the static proxy all end up in that module method,
 * so changing the binding there changes what each returns.
 */
package com.sytatia.xingtiku.course;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbsPresenterFactory implements Factory<CourseContract.AbsCoursePresenter> {
  private final CourseInjection.CourseModule module;

  private final Provider<CoursePresenter> presenterProvider;

  public AbsPresenterFactory(CourseInjection.CourseModule module, Provider<CoursePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CourseContract.AbsCoursePresenter get() {
    // A fresh presenterProvider.get() runs on every call; this factory keeps no instance of its
    // own.
    CourseContract.AbsCoursePresenter provided = module.providePresenter(presenterProvider.get());
    // The module method is not marked nullable, so a null result becomes an immediate exception
    // instead of reaching the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseContract.AbsCoursePresenter> create(CourseInjection.CourseModule module, Provider<CoursePresenter> presenterProvider) {
    return new AbsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link CourseInjection.CourseModule#providePresenter(CoursePresenter)}. */
  public static CourseContract.AbsCoursePresenter proxyProvidePresenter(CourseInjection.CourseModule instance, CoursePresenter presenter) {
    return instance.providePresenter(presenter);
  }
}
