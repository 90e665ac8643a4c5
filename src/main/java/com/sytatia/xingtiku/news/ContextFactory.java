/*
 * Supplies the Android Context to the news component by asking the AppComponent captured from the
 * builder; get() rejects a null result with a NullPointerException.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  private final AppComponent appComponent;

  final DaggerNewsComponent component;

  final DaggerNewsComponent.Builder builder;

  ContextFactory(DaggerNewsComponent component, DaggerNewsComponent.Builder builder) {

    this.component = component;
    this.builder = builder;
    // Read once at construction, so the builder's appComponent must already be set; build() checks
    // this before creating the component.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context get() {
    Context provided = appComponent.getContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
