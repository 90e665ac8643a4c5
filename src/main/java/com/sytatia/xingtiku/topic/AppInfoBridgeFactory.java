/*
 * Supplies the topic component with the app-wide info bridge. Each get() asks the AppComponent
 * taken from the builder, caches nothing, and rejects a null answer.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeFactory implements Factory<IAppInfoBridge> {
  final DaggerTopicLibComponent topicLibComponent;

  final DaggerTopicLibComponent.Builder builder;

  private final AppComponent appComponent;

  AppInfoBridgeFactory(DaggerTopicLibComponent topicLibComponent, DaggerTopicLibComponent.Builder builder) {
    this.topicLibComponent = topicLibComponent;
    this.builder = builder;
    // The builder's AppComponent is read once here. DaggerTopicLibComponent only creates this
    // factory after build() has checked that the AppComponent is set.
    this.appComponent = builder.appComponent;
  }

  @Override
  public IAppInfoBridge get() {
    IAppInfoBridge provided = appComponent.getAppInfoBridge();
    // A null bridge fails here with NullPointerException instead of being injected into the
    // presenter.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
