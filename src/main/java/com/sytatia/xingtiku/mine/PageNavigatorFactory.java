/*
 * Supplies the app-wide IPageNavigator to the mine component. It reads the AppComponent from the
 * holder at construction and asks it for the navigator on each get() call, holding no instance
 * itself.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorFactory implements Factory<IPageNavigator> {
  private final AppComponent appComponent;

  PageNavigatorFactory(final DaggerMineComponent component, final DaggerMineComponent.MineComponentImpl holder) {
    this.component = component;
    this.holder = holder;
    appComponent = holder.appComponent;
  }

  final DaggerMineComponent.MineComponentImpl holder;

  final DaggerMineComponent component;

  @Override
  public IPageNavigator get() {
    // A null navigator fails here with a NullPointerException and this message, instead of being
    // injected.
    return Preconditions.checkNotNull(
        appComponent.getPageNavigator(), "Cannot return null from a non-@Nullable component method");
  }
}
