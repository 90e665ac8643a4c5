/*
 * Hands the topic component the Context held by the AppComponent: each get() asks the AppComponent
 * afresh and refuses null.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  final DaggerTopicLibComponent topicLibComponent;

  final DaggerTopicLibComponent.Builder builder;

  private final AppComponent appComponent;

  ContextFactory(DaggerTopicLibComponent topicLibComponent, DaggerTopicLibComponent.Builder builder) {
    this.topicLibComponent = topicLibComponent;
    this.builder = builder;
    // Captured once; build() has already required a non-null AppComponent before this constructor
    // can run.
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context get() {
    Context provided = appComponent.getContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
