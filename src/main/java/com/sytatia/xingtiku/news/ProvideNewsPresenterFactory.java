/*
 * Turns a NewsPresenter into the abstract presenter type by passing it through
 * NewsModule.provideNewsPresenter, which returns it unchanged; the component wraps this factory in
 * DoubleCheck so one presenter serves the fragment scope.
 */
package com.sytatia.xingtiku.news;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewsPresenterFactory implements Factory<NewsContract.AbsNewsPresenter> {
  private final NewsDaggerDefs.NewsModule module;
  private final Provider<NewsPresenter> presenterProvider;

  public ProvideNewsPresenterFactory(
      NewsDaggerDefs.NewsModule module, Provider<NewsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsContract.AbsNewsPresenter get() {
    // Each get() pulls a new presenter from the upstream provider, so without the caching wrapper
    // every call would build and inject a separate NewsPresenter.
    return Preconditions.checkNotNull(
        module.provideNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContract.AbsNewsPresenter> create(
      NewsDaggerDefs.NewsModule module, Provider<NewsPresenter> presenterProvider) {
    return new ProvideNewsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link NewsDaggerDefs.NewsModule#provideNewsPresenter(NewsPresenter)}. */
  public static NewsContract.AbsNewsPresenter provideNewsPresenter(
      NewsDaggerDefs.NewsModule instance, NewsPresenter presenter) {
    return instance.provideNewsPresenter(presenter);
  }
}
