/*
 * Hands the graph the view that CourseModule was constructed with, through provideView. The
 * instance method get, the factory create and the static proxy all end up in that one method.
 */
package com.sytatia.xingtiku.course;

import dagger.internal.Factory;

public final class CourseViewFactory implements Factory<CourseContract.CourseView> {
  private final CourseInjection.CourseModule module;

  public CourseViewFactory(CourseInjection.CourseModule module) {
    this.module = module;
  }

  @Override
  public CourseContract.CourseView get() {
    CourseContract.CourseView provided = module.provideView();
    // The binding is non-nullable, so a module built with a null view fails here on the first
    // request.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseContract.CourseView> create(CourseInjection.CourseModule module) {
    return new CourseViewFactory(module);
  }

  /** Proxies {@link CourseInjection.CourseModule#provideView()}. */
  public static CourseContract.CourseView proxyProvideView(CourseInjection.CourseModule instance) {
    return instance.provideView();
  }
}
