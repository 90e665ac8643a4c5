/*
 * Provides the page navigator by forwarding each get() to the AppComponent taken from the builder,
 * so the fragment receives whatever navigator the AppComponent currently returns.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorFactory implements Factory<IPageNavigator> {
  final DaggerTopicLibComponent topicLibComponent;

  final DaggerTopicLibComponent.Builder builder;

  private final AppComponent appComponent;

  PageNavigatorFactory(DaggerTopicLibComponent topicLibComponent, DaggerTopicLibComponent.Builder builder) {
    this.topicLibComponent = topicLibComponent;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public IPageNavigator get() {
    IPageNavigator provided = appComponent.getPageNavigator();
    // A null navigator stops injection here with NullPointerException rather than leaving the
    // fragment's field null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
