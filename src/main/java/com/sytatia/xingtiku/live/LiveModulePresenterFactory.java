/*
 * Dagger factory that gets a LivePresenter from its provider and returns it through
 * LiveModule.providePresenter as the AbsLivePresenter contract type.
 */
package com.sytatia.xingtiku.live;

import com.sytatia.xingtiku.live.LiveComponentModules.LiveModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModulePresenterFactory implements Factory<LiveContract.AbsLivePresenter> {
  private final LiveModule module;

  private final Provider<LivePresenter> presenterProvider;

  public LiveModulePresenterFactory(
      LiveModule module, Provider<LivePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks the presenter provider once per call, so whether instances repeat depends on that
   * provider. A null module result throws a NullPointerException.
   */
  @Override
  public LiveContract.AbsLivePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveContract.AbsLivePresenter> create(
      LiveModule module, Provider<LivePresenter> presenterProvider) {
    return new LiveModulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link LiveModule#providePresenter(LivePresenter)}. */
  public static LiveContract.AbsLivePresenter providePresenter(
      LiveModule instance, Object presenter) {
    return instance.providePresenter((LivePresenter) presenter);
  }
}
