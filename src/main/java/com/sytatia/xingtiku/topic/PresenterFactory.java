/*
 * Produces the abstract topic presenter by asking presenterProvider for a concrete
 * TopicLibPresenter. It passes that presenter through the module's providePresenter binding and
 * rejects a null result.
 */
package com.sytatia.xingtiku.topic;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<TopicLibContract.AbsTopicLibPresenter> {
    private final TopicLibDI.TopicLibModule module;

    private final Provider<TopicLibPresenter> presenterProvider;

    public PresenterFactory(TopicLibDI.TopicLibModule module, Provider<TopicLibPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<TopicLibContract.AbsTopicLibPresenter> create(
            TopicLibDI.TopicLibModule module, Provider<TopicLibPresenter> presenterProvider) {
        return new PresenterFactory(module, presenterProvider);
    }

    @Override
    public TopicLibContract.AbsTopicLibPresenter get() {
        // Nothing is cached here: each get() calls presenterProvider.get() again, so whether the
        // same presenter comes back depends on that provider.
        TopicLibContract.AbsTopicLibPresenter result = module.providePresenter(presenterProvider.get());
        Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
