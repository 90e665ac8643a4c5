/*
 * Supplies the app-info bridge to the news component by asking the app-level component for it on
 * every get() call, using the app component read from the builder when the factory is made.
 */
package com.sytatia.xingtiku.news;

import static dagger.internal.Preconditions.checkNotNull;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;

class AppInfoBridgeFactory implements Factory<IAppInfoBridge> {
    private final AppComponent appComponent;
    final DaggerNewsComponent component;

    final DaggerNewsComponent.Builder builder;

    AppInfoBridgeFactory(DaggerNewsComponent component, DaggerNewsComponent.Builder builder) {

        this.component=component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    @Override
    public IAppInfoBridge get() {
        // checkNotNull throws NullPointerException with this message when the app component
        // returns null.
        IAppInfoBridge appInfoBridge = checkNotNull(appComponent.getAppInfoBridge(), "Cannot return null from a non-@Nullable component method");
        return appInfoBridge;
    }
}
