/*
 * Supplies the share component from the AppComponent taken out of the builder at construction. It
 * asks for it again on each get call, and a null result throws with the given message.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IShareComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ShareComponentProvider implements Factory<IShareComponent> {
  private final AppComponent appComponent;

  final ChapterPracticeComponent chapterPracticeComponent;

  final ChapterPracticeComponent.Builder builder;

  ShareComponentProvider(ChapterPracticeComponent chapterPracticeComponent, ChapterPracticeComponent.Builder builder) {
    this.chapterPracticeComponent = chapterPracticeComponent;
    this.builder = builder;
    // Read at construction, so the builder must already hold its AppComponent when initialize
    // creates this provider; build makes sure of that.
    this.appComponent = builder.appComponent;
  }

  @Override
  public IShareComponent get() {
    return Preconditions.checkNotNull(
        appComponent.getShareComponent(),
        "Cannot return null from a non-@Nullable component method");
  }
}
