/*
 * Provides IPageNavigator inside the past-exam-papers graph. Each get() asks the AppComponent
 * captured from the component builder.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorFactory implements Factory<IPageNavigator> {
  final DaggerPastExamPapersComponent pastExamComponent;

  final DaggerPastExamPapersComponent.Builder module;

  private final AppComponent appComponent;

  PageNavigatorFactory(DaggerPastExamPapersComponent pastExamComponent, DaggerPastExamPapersComponent.Builder module) {
    this.pastExamComponent = pastExamComponent;
    this.module = module;
    // The AppComponent is copied from the builder at construction, so it must be present on the
    // builder before this line runs.
    this.appComponent = module.appComponent;
  }

  @Override
  public IPageNavigator get() {
    // If the AppComponent returns null, this call throws a NullPointerException with the given
    // message.
    IPageNavigator result = Preconditions.checkNotNull(appComponent.getPageNavigator(),"Cannot return null from a non-@Nullable component method");
    return result;
  }
}
