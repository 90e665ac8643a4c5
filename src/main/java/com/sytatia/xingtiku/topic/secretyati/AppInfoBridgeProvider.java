/*
 * Supplies IAppInfoBridge by asking the AppComponent that was taken from the builder at
 * construction. Each get delegates to the app component again, without caching. A null result
 * throws NullPointerException with the given message instead of reaching an injected field.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeProvider implements Factory<IAppInfoBridge> {
    final DaggerAccurateComponent parent;

    final DaggerAccurateComponent.Builder builderModule;

    AppInfoBridgeProvider(DaggerAccurateComponent parent,
            DaggerAccurateComponent.Builder builderModule) {
        this.parent = parent;
        this.builderModule = builderModule;
        this.appComponent = builderModule.appComponent;
    }

    /**
     * Copied from the builder in the constructor, so a later change to the builder's appComponent
     * does not reach this provider.
     */
    private final AppComponent appComponent;

    @Override
    public IAppInfoBridge get() {
        return Preconditions.checkNotNull(appComponent.getAppInfoBridge(),
                "Cannot return null from a non-@Nullable component method");
    }
}
