/*
 * Supplies the page navigator by asking the AppComponent captured from the builder on each get(),
 * rejecting a null result with a NullPointerException; the component uses it uncached when
 * injecting NewsFragment.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorFactory implements Factory<IPageNavigator> {
  private final AppComponent appComponent;

  final DaggerNewsComponent component;

  final DaggerNewsComponent.Builder builder;

  PageNavigatorFactory(DaggerNewsComponent component, DaggerNewsComponent.Builder builder) {

    this.component = component;
    this.builder = builder;
    // Captured once here, so the builder's appComponent must be set before the component is built.
    this.appComponent = builder.appComponent;
  }

  @Override
  public IPageNavigator get() {
    IPageNavigator provided = appComponent.getPageNavigator();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
