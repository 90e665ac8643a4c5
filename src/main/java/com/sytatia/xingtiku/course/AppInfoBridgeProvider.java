/*
 * Adapts the AppComponent's app-info bridge into a Dagger Factory, which DaggerCourseComponent
 * passes to CoursePresenterMembersInjector. The AppComponent is read from the builder once, at
 * construction. Each get() then asks it again, with no caching.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class AppInfoBridgeProvider implements Factory<IAppInfoBridge> {
    private final AppComponent appComponent;

    AppInfoBridgeProvider(DaggerCourseComponent daggerCourseComponent, DaggerCourseComponent.Builder builder) {
        component = daggerCourseComponent;
        this.builder = builder;
        appComponent = builder.appComponent;
    }

    @Override
    public IAppInfoBridge get() {
        IAppInfoBridge appInfoBridge = appComponent.getAppInfoBridge();
        // If the AppComponent returns null, checkNotNull throws NullPointerException with this
        // message, so a null bridge fails here rather than later inside the presenter.
        Preconditions.checkNotNull(appInfoBridge, "Cannot return null from a non-@Nullable component method");
        return appInfoBridge;
    }

    final DaggerCourseComponent component;

    final DaggerCourseComponent.Builder builder;
}
