/*
 * Declares the fragment-scoped Dagger component that injects MineFragment and depends on
 * AppComponent. Also holds the module that hands that component the MineView passed to its
 * constructor.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

/**
 * The component injects MineFragment; the module supplies the view it was built with.
 */
public interface MineModule {

    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = MineViewModule.class)
    interface MineComponent {
        void inject(MineFragment fragment);
    }

    @Module
    class MineViewModule {
        private final MineContract.MineView view;

        public MineViewModule(MineContract.MineView view) {
            this.view = view;
        }

        /**
         * Returns the same view object every time; nothing is created here.
         */
        @Provides
        public MineContract.MineView provideView() {
            return view;
        }
    }
}
