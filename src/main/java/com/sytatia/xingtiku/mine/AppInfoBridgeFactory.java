/*
 * Supplies the app-wide IAppInfoBridge to the mine component. The constructor copies the
 * AppComponent out of the holder, and each get() call asks that component again, so this class
 * caches nothing.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeFactory implements Factory<IAppInfoBridge> {
  private final AppComponent appComponent;

  AppInfoBridgeFactory(final DaggerMineComponent component, final DaggerMineComponent.MineComponentImpl holder) {
    this.component = component;
    this.holder = holder;
    appComponent = holder.appComponent;
  }

  final DaggerMineComponent.MineComponentImpl holder;

  final DaggerMineComponent component;

  @Override
  public IAppInfoBridge get() {
    // A null bridge fails here with a NullPointerException carrying this message, instead of
    // reaching an injected field.
    return Preconditions.checkNotNull(
        appComponent.getAppInfoBridge(),
        "Cannot return null from a non-@Nullable component method");
  }
}
