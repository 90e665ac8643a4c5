/*
 * Dagger factory that supplies the parent AppComponent's Retrofit.Builder, from which the
 * component creates its API services.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
  final DaggerLiveFragmentComponent component;

  final DaggerLiveFragmentComponent.Builder builder;

  RetrofitBuilderProvider(
      DaggerLiveFragmentComponent component, DaggerLiveFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  /**
   * Asks the AppComponent on each call with no caching. A null builder throws a
   * NullPointerException with the message below.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        appComponent.getRetrofitBuilder(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final AppComponent appComponent;
}
