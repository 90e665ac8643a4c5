/*
 * Dagger factory for IESMobileApiService that keeps no instance of its own. Each get() takes a
 * Retrofit.Builder from the provider, passes it to ShellModule.provideMobileApiService and returns
 * the service that method builds.
 */
package com.tellenix.shell_basic;

import com.tellenix.shell_basic.remote.IESMobileApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShellModule_ProvideMobileApiServiceFactory implements Factory<IESMobileApiService> {
  private final Provider<Retrofit.Builder> builderProvider;

  public ShellModule_ProvideMobileApiServiceFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public IESMobileApiService get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        ShellModule.provideMobileApiService(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the builder provider in a new factory.
   */
  public static Factory<IESMobileApiService> create(Provider<Retrofit.Builder> builderProvider) {
    return new ShellModule_ProvideMobileApiServiceFactory(builderProvider);
  }
}
