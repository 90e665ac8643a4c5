/*
 * Provides the Retrofit builder to the news component by asking the app component for it on each
 * get(); the app component is read from the builder once, at construction.
 */
package com.sytatia.xingtiku.news;

import static dagger.internal.Preconditions.checkNotNull;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import retrofit2.Retrofit;

class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final AppComponent appComponent;
  final DaggerNewsComponent component;

  final DaggerNewsComponent.Builder builder;
  RetrofitBuilderFactory(DaggerNewsComponent component, DaggerNewsComponent.Builder builder) {

this.component=component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public Retrofit.Builder get() {
    // A null from the app component throws NullPointerException with this message.
    Retrofit.Builder builder = checkNotNull(appComponent.getRetrofitBuilder(), "Cannot return null from a non-@Nullable component method");
    return builder;
  }
}
