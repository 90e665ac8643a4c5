/*
 * Supplies ITopicDataBridge from the AppComponent captured from the builder at construction. Each
 * get delegates to the app component again, without caching. A null bridge throws
 * NullPointerException, so a null is never injected into the fragment or the presenter.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.ITopicDataBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class TopicDataBridgeProvider implements Factory<ITopicDataBridge> {
    final DaggerAccurateComponent parent;

    final DaggerAccurateComponent.Builder builderModule;

    TopicDataBridgeProvider(DaggerAccurateComponent parent,
            DaggerAccurateComponent.Builder builderModule) {
        this.parent = parent;
        this.builderModule = builderModule;
        this.appComponent = builderModule.appComponent;
    }

    private final AppComponent appComponent;

    @Override
    public ITopicDataBridge get() {
        return Preconditions.checkNotNull(appComponent.getTopicDataBridge(),
                "Cannot return null from a non-@Nullable component method");
    }

}
