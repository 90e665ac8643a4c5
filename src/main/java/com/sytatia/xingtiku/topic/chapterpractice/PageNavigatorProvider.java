/*
 * Supplies the page navigator from the AppComponent taken out of the builder at construction. It
 * asks for the navigator again on each get call, and a null result throws with the given message.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class PageNavigatorProvider implements Factory<IPageNavigator> {
  private final AppComponent appComponent;

  final ChapterPracticeComponent chapterPracticeComponent;

  final ChapterPracticeComponent.Builder builder;

  PageNavigatorProvider(ChapterPracticeComponent chapterPracticeComponent, ChapterPracticeComponent.Builder builder) {
    this.chapterPracticeComponent = chapterPracticeComponent;
    this.builder = builder;
    // Read at construction, so the builder must already hold its AppComponent when initialize
    // creates this provider; build makes sure of that.
    this.appComponent = builder.appComponent;
  }

  @Override
  public IPageNavigator get() {
    return Preconditions.checkNotNull(
        appComponent.getPageNavigator(),
        "Cannot return null from a non-@Nullable component method");
  }
}
