/*
 * Supplies IPageNavigator from the AppComponent captured from the component builder. It rejects a
 * null navigator on every get() with a NullPointerException.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorFactory implements Factory<IPageNavigator> {
  private final AppComponent appComponent;
  final DaggerPracticeTestFragmentComponent component;
  final DaggerPracticeTestFragmentComponent.Builder builder;

  PageNavigatorFactory(DaggerPracticeTestFragmentComponent component, DaggerPracticeTestFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    appComponent = builder.appComponent;
  }

  @Override
  public IPageNavigator get() {
    // Asked again on every get(); whether the same navigator is reused depends on the
    // AppComponent.
    IPageNavigator result = appComponent.getPageNavigator();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable component method");
    return result;
  }

}
