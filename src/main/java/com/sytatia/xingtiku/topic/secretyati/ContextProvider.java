/*
 * Supplies the Context from the AppComponent captured from the builder when this provider is
 * built. Each get asks the app component again. A null Context raises NullPointerException with
 * the component-method message. The component hands this provider to AccuratePresenterFactory as
 * the presenter's constructor argument.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {

    final DaggerAccurateComponent parent;

    final DaggerAccurateComponent.Builder builderModule;

    ContextProvider(DaggerAccurateComponent parent,
            DaggerAccurateComponent.Builder builderModule) {
        this.parent = parent;
        this.builderModule = builderModule;
        this.appComponent = builderModule.appComponent;
    }

    private final AppComponent appComponent;

    @Override
    public Context get() {
        return Preconditions.checkNotNull(appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
    }
}
