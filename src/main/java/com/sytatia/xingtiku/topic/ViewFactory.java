/*
 * Supplies the ITopicLibView held by TopicLibModule, calling provideView() on every get() and
 * rejecting null. The fragment passes itself in as that view.
 */
package com.sytatia.xingtiku.topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<TopicLibContract.ITopicLibView> {
    private final TopicLibDI.TopicLibModule module;

    public ViewFactory(TopicLibDI.TopicLibModule module) {
        this.module = module;
    }

    public static Factory<TopicLibContract.ITopicLibView> create(TopicLibDI.TopicLibModule module) {
        return new ViewFactory(module);
    }

    @Override
    public TopicLibContract.ITopicLibView get() {
        // Every get() returns the same module-held view; no new view is created.
        TopicLibContract.ITopicLibView result = module.provideView();
        Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
