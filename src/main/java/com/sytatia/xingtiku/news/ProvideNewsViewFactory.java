/*
 * Hands out the view held by a NewsModule, rejecting null with a NullPointerException in get();
 * the static proxy returns the module's value without that check.
 */
package com.sytatia.xingtiku.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewsViewFactory implements Factory<NewsContract.NewsView> {
  private final NewsDaggerDefs.NewsModule module;

  public ProvideNewsViewFactory(NewsDaggerDefs.NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsContract.NewsView get() {
    // Because the module returns the same stored view each time, repeated get() calls yield one
    // instance even without caching.
    return Preconditions.checkNotNull(
        module.provideNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContract.NewsView> create(NewsDaggerDefs.NewsModule module) {
    return new ProvideNewsViewFactory(module);
  }

  /** Proxies {@link NewsDaggerDefs.NewsModule#provideNewsView()}. */
  public static NewsContract.NewsView provideNewsView(NewsDaggerDefs.NewsModule instance) {
    return instance.provideNewsView();
  }
}
