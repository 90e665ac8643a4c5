/*
 * Supplies IPageNavigator from the AppComponent captured from the builder at construction. Each
 * get delegates to the app component again, without caching. A null navigator throws
 * NullPointerException with the component-method message, so a null is never injected into the
 * fragment.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorProvider implements Factory<IPageNavigator> {

    final DaggerAccurateComponent parent;

    final DaggerAccurateComponent.Builder builderModule;

    PageNavigatorProvider(DaggerAccurateComponent parent,
            DaggerAccurateComponent.Builder builderModule) {
        this.parent = parent;
        this.builderModule = builderModule;
        this.appComponent = builderModule.appComponent;
    }

    private final AppComponent appComponent;

    @Override
    public IPageNavigator get() {
        return Preconditions.checkNotNull(appComponent.getPageNavigator(),
                "Cannot return null from a non-@Nullable component method");
    }

}
