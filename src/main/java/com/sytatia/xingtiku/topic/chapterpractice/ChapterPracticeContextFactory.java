/*
 * Supplies the Android Context to the chapter-practice injection graph. Each get() reads it from
 * the AppComponent that was captured from the builder at construction.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ChapterPracticeContextFactory implements Factory<Context> {
  final ChapterPracticeComponent chapterPracticeComponent;

  final ChapterPracticeComponent.Builder module;

  private final AppComponent appComponent;

  ChapterPracticeContextFactory(ChapterPracticeComponent chapterPracticeComponent, ChapterPracticeComponent.Builder module) {
    this.chapterPracticeComponent = chapterPracticeComponent;
    this.module = module;
    // The builder's appComponent must be set before this constructor runs, because only this
    // captured copy is read later.
    this.appComponent = module.appComponent;
  }

  @Override
  public Context get() {
    // A null context fails fast here with a NullPointerException carrying this message.
    Context result = Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    return result;
  }
}
