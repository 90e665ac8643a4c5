/*
 * Supplies the application Context to the mine component. It reads the AppComponent from the
 * holder once, then delegates each get() call to it.
 */
package com.sytatia.xingtiku.mine;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextFactory implements Factory<Context> {
  private final AppComponent appComponent;

  ContextFactory(final DaggerMineComponent component, final DaggerMineComponent.MineComponentImpl holder) {
    this.component = component;
    this.holder = holder;
    appComponent = holder.appComponent;
  }

  final DaggerMineComponent.MineComponentImpl holder;

  final DaggerMineComponent component;

  @Override
  public Context get() {
    // Turns a null context into an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }
}
