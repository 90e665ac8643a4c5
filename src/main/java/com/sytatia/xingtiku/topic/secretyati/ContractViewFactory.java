/*
 * Provides the AccurateView by calling provideView on the module passed in. Every get calls the
 * module again rather than caching. A null view throws NullPointerException, so the presenter
 * constructor never receives null from here.
 */
package com.sytatia.xingtiku.topic.secretyati;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractViewFactory implements Factory<AccurateContract.AccurateView> {
    private final AccurateFragmentDagger.AccurateFragmentModule module;

    public ContractViewFactory(AccurateFragmentDagger.AccurateFragmentModule module) {
        this.module = module;
    }

    @Override
    public AccurateContract.AccurateView get() {
        return Preconditions
                .checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccurateContract.AccurateView> create(AccurateFragmentDagger.AccurateFragmentModule accurateFragmentModule) {
        return new ContractViewFactory(accurateFragmentModule);
    }
}
