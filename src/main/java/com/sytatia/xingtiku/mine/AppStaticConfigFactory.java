/*
 * Supplies the app-wide IAppStaticConfig to the mine component. The AppComponent is taken from the
 * holder at construction, and every get() call asks it again, so no instance is kept here.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppStaticConfigFactory implements Factory<IAppStaticConfig> {
  private final AppComponent appComponent;

  AppStaticConfigFactory(final DaggerMineComponent component, final DaggerMineComponent.MineComponentImpl holder) {
    this.component = component;
    this.holder = holder;
    appComponent = holder.appComponent;
  }

  final DaggerMineComponent.MineComponentImpl holder;

  final DaggerMineComponent component;

  @Override
  public IAppStaticConfig get() {
    // A null config stops here with a NullPointerException and this message, rather than being
    // injected as null.
    return Preconditions.checkNotNull(
        appComponent.getAppStaticConfig(),
        "Cannot return null from a non-@Nullable component method");
  }
}
