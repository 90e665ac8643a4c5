/*
 * Supplies the app-wide ITopicDataBridge to the chapter-practice injection graph. Every get()
 * delegates to the AppComponent captured from the component builder.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.ITopicDataBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ChapterPracticeTopicDataBridgeFactory implements Factory<ITopicDataBridge> {
    final ChapterPracticeComponent chapterPracticeComponent;
    final ChapterPracticeComponent.Builder module;
    private final AppComponent appComponent;

    ChapterPracticeTopicDataBridgeFactory(ChapterPracticeComponent chapterPracticeComponent, ChapterPracticeComponent.Builder module) {
        this.chapterPracticeComponent = chapterPracticeComponent;
        this.module = module;
        // The builder must carry its appComponent before this factory is created, since the value
        // is read only here.
        this.appComponent = module.appComponent;
    }

    @Override
    public ITopicDataBridge get() {
        // A null returned by the component method becomes a NullPointerException with this message
        // rather than a null dependency.
        ITopicDataBridge result = Preconditions.checkNotNull(appComponent.getTopicDataBridge(),"Cannot return null from a non-@Nullable component method");
        return result;
    }
}
