/*
 * Provides the Android Context inside the past-exam-papers graph, fetched from the builder's
 * AppComponent on every get().
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  final DaggerPastExamPapersComponent pastExamComponent;

  final DaggerPastExamPapersComponent.Builder module;

  private final AppComponent appComponent;

  ContextFactory(DaggerPastExamPapersComponent pastExamComponent, DaggerPastExamPapersComponent.Builder module) {
    this.pastExamComponent = pastExamComponent;
    this.module = module;
    // The builder's appComponent must already be set, because only this captured reference is used
    // afterwards.
    this.appComponent = module.appComponent;
  }

  @Override
  public Context get() {
    // A null context is turned into a NullPointerException here instead of being injected.
    Context result = Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    return result;
  }
}
