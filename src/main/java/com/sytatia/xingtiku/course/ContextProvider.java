/*
 * Adapts the AppComponent's Context into a Dagger Factory for CoursePresenterFactory. The
 * AppComponent reference is copied from the builder at construction, so build() must already have
 * checked that it is set.
 */
package com.sytatia.xingtiku.course;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
    private final AppComponent appComponent;

    ContextProvider(DaggerCourseComponent daggerCourseComponent, DaggerCourseComponent.Builder builder) {
        component = daggerCourseComponent;
        this.builder = builder;
        appComponent = builder.appComponent;
    }

    @Override
    public Context get() {
        Context context = appComponent.getContext();
        // A null Context from the AppComponent raises NullPointerException here, on each get()
        // call.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return context;
    }

    final DaggerCourseComponent component;

    final DaggerCourseComponent.Builder builder;
}
