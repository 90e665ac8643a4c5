/*
 * Supplies IAppInfoBridge from the AppComponent set on the component builder. It reads that
 * component once at construction and rejects a null bridge on every get().
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeFactory implements Factory<IAppInfoBridge> {
  private final AppComponent appComponent;
  final DaggerPracticeTestFragmentComponent component;
  final DaggerPracticeTestFragmentComponent.Builder builder;

  AppInfoBridgeFactory(DaggerPracticeTestFragmentComponent component, DaggerPracticeTestFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Read once here, so setAppComponent must be called on the builder before the component is
    // built. build() checks this before any factory is created.
    appComponent = builder.appComponent;
  }

  @Override
  public IAppInfoBridge get() {
    IAppInfoBridge result = appComponent.getAppInfoBridge();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

}
