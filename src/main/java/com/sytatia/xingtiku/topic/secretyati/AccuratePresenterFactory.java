/*
 * Builds AccuratePresenter instances in two steps. The constructor receives a Context and the view
 * contract from their providers, then the stored members injector fills the presenter's remaining
 * fields. Every get call repeats both steps, so each caller gets a new presenter.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccuratePresenterFactory implements Factory<AccuratePresenter> {
    private final MembersInjector<AccuratePresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<AccurateContract.AccurateView> viewContractProvider;

    public AccuratePresenterFactory(MembersInjector<AccuratePresenter> membersInjector,
            Provider<Context> provider, Provider<AccurateContract.AccurateView> provider2) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.viewContractProvider = provider2;
    }

    /**
     * The constructor arguments are resolved first, context before view.
     * MembersInjectors.injectMembers then runs the injector on the new object and returns that
     * same object.
     */
    @Override
    public AccuratePresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector,
                new AccuratePresenter(this.contextProvider.get(),
                        this.viewContractProvider.get()));
    }

    public static Factory<AccuratePresenter> create(MembersInjector<AccuratePresenter> membersInjector,
            Provider<Context> provider, Provider<AccurateContract.AccurateView> provider2) {
        return new AccuratePresenterFactory(membersInjector, provider, provider2);
    }
}
