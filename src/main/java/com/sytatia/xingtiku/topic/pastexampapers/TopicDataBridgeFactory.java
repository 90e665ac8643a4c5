/*
 * Provides ITopicDataBridge inside the past-exam-papers graph by delegating each get() to the
 * AppComponent captured from the builder.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.ITopicDataBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TopicDataBridgeFactory implements Factory<ITopicDataBridge> {
  final DaggerPastExamPapersComponent pastExamComponent;

  final DaggerPastExamPapersComponent.Builder module;

  private final AppComponent appComponent;

  TopicDataBridgeFactory(DaggerPastExamPapersComponent pastExamComponent, DaggerPastExamPapersComponent.Builder module) {
    this.pastExamComponent = pastExamComponent;
    this.module = module;
    // The builder must already hold its appComponent, because only this captured value is used
    // later.
    this.appComponent = module.appComponent;
  }

  @Override
  public ITopicDataBridge get() {
    // If the AppComponent returns null, this throws a NullPointerException with the given message.
    ITopicDataBridge result = Preconditions.checkNotNull(appComponent.getTopicDataBridge(), "Cannot return null from a non-@Nullable component method");
    return result;
  }
}
