/*
 * Adapts the AppComponent's page navigator into a Dagger Factory used by
 * CourseFragmentMembersInjector. The AppComponent is captured from the builder at construction and
 * queried again on every get().
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorProvider implements Factory<IPageNavigator> {
    private final AppComponent appComponent;

    PageNavigatorProvider(DaggerCourseComponent daggerCourseComponent, DaggerCourseComponent.Builder builder) {
        component = daggerCourseComponent;
        this.builder = builder;
        appComponent = builder.appComponent;
    }

    @Override
    public IPageNavigator get() {
        IPageNavigator pageNavigator = appComponent.getPageNavigator();
        // A null navigator from the AppComponent surfaces here as NullPointerException with this
        // message.
        Preconditions.checkNotNull(pageNavigator, "Cannot return null from a non-@Nullable component method");
        return pageNavigator;
    }

    final DaggerCourseComponent component;

    final DaggerCourseComponent.Builder builder;
}
