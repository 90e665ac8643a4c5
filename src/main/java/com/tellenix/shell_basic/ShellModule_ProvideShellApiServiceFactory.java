/*
 * Dagger factory for IESApiService that keeps no instance of its own. Each get() takes a
 * Retrofit.Builder from the provider and hands it to ShellModule.provideShellApiService.
 */
package com.tellenix.shell_basic;

import com.tellenix.shell_basic.remote.IESApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShellModule_ProvideShellApiServiceFactory implements Factory<IESApiService> {
  private final Provider<Retrofit.Builder> builderProvider;

  public ShellModule_ProvideShellApiServiceFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public IESApiService get() {
    // A null result from the module method makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        ShellModule.provideShellApiService(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IESApiService> create(Provider<Retrofit.Builder> builderProvider) {
    return new ShellModule_ProvideShellApiServiceFactory(builderProvider);
  }
}
