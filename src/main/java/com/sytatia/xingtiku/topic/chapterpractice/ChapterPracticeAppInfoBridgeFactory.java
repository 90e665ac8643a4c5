/*
 * Supplies the app-wide IAppInfoBridge to the chapter-practice injection graph. Each get() asks
 * the AppComponent taken from the component builder.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ChapterPracticeAppInfoBridgeFactory implements Factory<IAppInfoBridge> {
    final ChapterPracticeComponent chapterPracticeComponent;
    final ChapterPracticeComponent.Builder module;
    private final AppComponent appComponent;

    ChapterPracticeAppInfoBridgeFactory(ChapterPracticeComponent chapterPracticeComponent, ChapterPracticeComponent.Builder module) {
        this.chapterPracticeComponent = chapterPracticeComponent;
        this.module = module;
        // The AppComponent is copied from the builder once, here, so the builder must already hold
        // it when this factory is constructed.
        this.appComponent = module.appComponent;
  }

  @Override
  public IAppInfoBridge get() {
    // If the component method returns null, this throws a NullPointerException with the given
    // message instead of handing null to injected code.
    IAppInfoBridge result = Preconditions.checkNotNull(appComponent.getAppInfoBridge(),"Cannot return null from a non-@Nullable component method");
    return result;
  }
}
