/*
 * Dagger factory returning the LiveContract.LiveView held by a LiveModule.
 */
package com.sytatia.xingtiku.live;

import com.sytatia.xingtiku.live.LiveComponentModules.LiveModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveModuleViewFactory implements Factory<LiveContract.LiveView> {
  private final LiveModule module;

  public LiveModuleViewFactory(LiveModule module) {
    this.module = module;
  }

  /**
   * Returns the same view instance on every call, because LiveModule stores it once and
   * provideView just returns it.
   */
  @Override
  public LiveContract.LiveView get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveContract.LiveView> create(LiveModule module) {
    return new LiveModuleViewFactory(module);
  }
}
