/*
 * Exposes the AppComponent's Retrofit.Builder to the topic component. The two ShellModule service
 * factories in DaggerTopicLibComponent read it through this provider.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  final DaggerTopicLibComponent topicLibComponent;

  final DaggerTopicLibComponent.Builder builder;

  private final AppComponent appComponent;

  RetrofitBuilderFactory(DaggerTopicLibComponent topicLibComponent, DaggerTopicLibComponent.Builder builder) {
    this.topicLibComponent = topicLibComponent;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = appComponent.getRetrofitBuilder();
    // A null builder from the AppComponent throws NullPointerException here, before any service
    // could be built from it.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
