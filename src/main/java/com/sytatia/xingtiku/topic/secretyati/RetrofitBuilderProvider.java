/*
 * Supplies the Retrofit.Builder from the AppComponent captured at construction. The component
 * passes this provider to the API service factory, whose result it memoizes. A null builder throws
 * NullPointerException with the component-method message.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
    final DaggerAccurateComponent parent;

    final DaggerAccurateComponent.Builder builderModule;

    RetrofitBuilderProvider(DaggerAccurateComponent parent,
            DaggerAccurateComponent.Builder builderModule) {
        this.parent = parent;
        this.builderModule = builderModule;
        this.appComponent = builderModule.appComponent;
    }

    private final AppComponent appComponent;

    @Override
    public Retrofit.Builder get() {
        Retrofit.Builder retrofit = appComponent.getRetrofitBuilder();
        return Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
    }
}
