/*
 * Exposes the presenter under its abstract contract type. get takes a concrete AccuratePresenter
 * from the provider and passes it through the module's provideAccuratePresenter. A null result
 * throws NullPointerException. Each get asks the presenter provider again, so an unscoped provider
 * yields a new presenter on every call.
 */
package com.sytatia.xingtiku.topic.secretyati;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProvidesFactory implements Factory<AccurateContract.AbsAccuratePresenter> {
    private final AccurateFragmentDagger.AccurateFragmentModule module;
    private final Provider<AccuratePresenter> presenterProvider;

    public PresenterProvidesFactory(AccurateFragmentDagger.AccurateFragmentModule accurateFragmentModule,
            Provider<AccuratePresenter> provider) {
        this.module = accurateFragmentModule;
        this.presenterProvider = provider;
    }

    @Override
    public AccurateContract.AbsAccuratePresenter get() {
        return Preconditions
                .checkNotNull(this.module.provideAccuratePresenter(this.presenterProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccurateContract.AbsAccuratePresenter> create(AccurateFragmentDagger.AccurateFragmentModule accurateFragmentModule,
            Provider<AccuratePresenter> provider) {
        return new PresenterProvidesFactory(accurateFragmentModule, provider);
    }
}
