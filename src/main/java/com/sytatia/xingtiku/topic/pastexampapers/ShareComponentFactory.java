/*
 * Provides IShareComponent inside the past-exam-papers graph. Each get() delegates to the
 * AppComponent taken from the component builder.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IShareComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ShareComponentFactory implements Factory<IShareComponent> {
  final DaggerPastExamPapersComponent pastExamComponent;

  final DaggerPastExamPapersComponent.Builder module;

  private final AppComponent appComponent;

  ShareComponentFactory(DaggerPastExamPapersComponent pastExamComponent, DaggerPastExamPapersComponent.Builder module) {
    this.pastExamComponent = pastExamComponent;
    this.module = module;
    // The builder's appComponent is captured here, so it must be set before this factory is
    // constructed.
    this.appComponent = module.appComponent;
  }

  @Override
  public IShareComponent get() {
    // A null share component throws a NullPointerException with this message rather than being
    // injected.
    IShareComponent result = Preconditions.checkNotNull(appComponent.getShareComponent(), "Cannot return null from a non-@Nullable component method");
    return result;
  }
}
