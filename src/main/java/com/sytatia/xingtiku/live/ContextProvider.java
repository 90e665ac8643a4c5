/*
 * Dagger factory that supplies the parent AppComponent's Context to the live fragment graph. The
 * AppComponent is copied from the builder when this factory is constructed.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
  final DaggerLiveFragmentComponent component;

  final DaggerLiveFragmentComponent.Builder builder;

  ContextProvider(
      DaggerLiveFragmentComponent component, DaggerLiveFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  /**
   * Calls the AppComponent on every get() and caches nothing. A null Context throws a
   * NullPointerException with the message below.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        appComponent.getContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final AppComponent appComponent;
}
