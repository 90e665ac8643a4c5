/*
 * Dagger factory that gives the live fragment graph the IAppStaticConfig owned by the parent
 * AppComponent. It takes that AppComponent from the builder at construction.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppStaticConfigProvider implements Factory<IAppStaticConfig> {
  final DaggerLiveFragmentComponent component;

  final DaggerLiveFragmentComponent.Builder builder;

  AppStaticConfigProvider(
      DaggerLiveFragmentComponent component, DaggerLiveFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  /**
   * Queries the AppComponent on each call with no caching. A null result becomes a
   * NullPointerException with the message below.
   */
  @Override
  public IAppStaticConfig get() {
    return Preconditions.checkNotNull(
        appComponent.getAppStaticConfig(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final AppComponent appComponent;
}
