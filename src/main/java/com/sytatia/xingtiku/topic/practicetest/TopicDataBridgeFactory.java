/*
 * Supplies ITopicDataBridge from the AppComponent captured from the component builder. It fails
 * with a NullPointerException if that component returns null.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.ITopicDataBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TopicDataBridgeFactory implements Factory<ITopicDataBridge> {
  private final AppComponent appComponent;
  final DaggerPracticeTestFragmentComponent component;
  final DaggerPracticeTestFragmentComponent.Builder builder;

  TopicDataBridgeFactory(DaggerPracticeTestFragmentComponent component, DaggerPracticeTestFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured at construction, so the builder must have its AppComponent before the component is
    // built, which build() checks.
    appComponent = builder.appComponent;
  }

  @Override
  public ITopicDataBridge get() {
    ITopicDataBridge result = appComponent.getTopicDataBridge();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

}
