/*
 * Exposes AppComponent's Retrofit builder to the course component. The AppComponent is read from
 * the component builder when this provider is created, so the builder must already hold it by
 * then.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;

import retrofit2.Retrofit;

class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
  private final AppComponent appComponent;

  final DaggerCourseComponent component;

  final DaggerCourseComponent.Builder builder;

  RetrofitBuilderProvider(DaggerCourseComponent component, DaggerCourseComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder provided = appComponent.getRetrofitBuilder();
    // A null from the app component is refused with an exception because the binding is not
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
