/*
 * Dagger factory that gives the live fragment graph the IAppInfoBridge held by the parent
 * AppComponent. It reads that AppComponent from the builder when the factory is constructed.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeProvider implements Factory<IAppInfoBridge> {
  final DaggerLiveFragmentComponent component;

  final DaggerLiveFragmentComponent.Builder builder;

  AppInfoBridgeProvider(
      DaggerLiveFragmentComponent component, DaggerLiveFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  /**
   * Asks the AppComponent again on every call and caches nothing. A null result throws a
   * NullPointerException carrying the message below.
   */
  @Override
  public IAppInfoBridge get() {
    return Preconditions.checkNotNull(
        appComponent.getAppInfoBridge(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final AppComponent appComponent;
}
