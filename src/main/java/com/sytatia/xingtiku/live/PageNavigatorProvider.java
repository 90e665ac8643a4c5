/*
 * Dagger factory that supplies the parent AppComponent's IPageNavigator to the live fragment
 * graph. The AppComponent is copied from the builder when the factory is constructed.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorProvider implements Factory<IPageNavigator> {
  final DaggerLiveFragmentComponent component;

  final DaggerLiveFragmentComponent.Builder builder;

  PageNavigatorProvider(
      DaggerLiveFragmentComponent component, DaggerLiveFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  /**
   * Queries the AppComponent on every call and caches nothing. A null navigator throws a
   * NullPointerException with the message below.
   */
  @Override
  public IPageNavigator get() {
    return Preconditions.checkNotNull(
        appComponent.getPageNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }

  private final AppComponent appComponent;
}
