/*
 * Supplies the application Context from the AppComponent held by the component builder. It fails
 * with a NullPointerException if that component returns null.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  private final AppComponent appComponent;
  final DaggerPracticeTestFragmentComponent component;
  final DaggerPracticeTestFragmentComponent.Builder builder;

  ContextFactory(DaggerPracticeTestFragmentComponent component, DaggerPracticeTestFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read once here, so the AppComponent must already be set on the builder. build() rejects a
    // missing one before any factory is created.
    appComponent = builder.appComponent;
  }

  @Override
  public Context get() {
    Context result = appComponent.getContext();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

}
