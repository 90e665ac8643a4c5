/*
 * Builds MinePresenter instances for Dagger. get constructs a presenter from the current context
 * and view, then runs the supplied members injector on it, so its field dependencies are set
 * before it is returned.
 */
package com.sytatia.xingtiku.mine;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<MineContract.MineView> viewProvider;

    public MinePresenter_Factory(MembersInjector<MinePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<MineContract.MineView> viewProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public MinePresenter get() {
        // Each get asks both providers again and builds a new presenter. Nothing is cached here.
        return MembersInjectors.injectMembers(membersInjector,
                new MinePresenter(
                        contextProvider.get(),
                        viewProvider.get()
                )
        );
    }

    /**
     * Static form of the constructor that takes the same arguments in the same order.
     */
    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> membersInjector,
            Provider<Context> contextProvider,
            Provider<MineContract.MineView> viewProvider) {
        return new MinePresenter_Factory(membersInjector, contextProvider, viewProvider);
    }
}
