/*
 * Dagger declarations for the live fragment. It defines a fragment-scoped component that depends
 * on AppComponent and injects LiveFragment, and a module that supplies the view and binds the
 * presenter contract.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public class LiveComponentModules {
    @Component(dependencies = AppComponent.class, modules = {
            LiveModule.class
    })
    @FragmentScope
    public interface LiveFragmentComponent {
        void inject(LiveFragment liveFragment);
    }

    @Module(includes = ShellModule.class)
    public static class LiveModule {
        private final LiveContract.LiveView view;

        /**
         * Fails at construction when the view is null, so provideView cannot return null.
         */
        public LiveModule(LiveContract.LiveView view) {
            org.apache.commons.lang3.Validate.notNull(view);
            this.view = view;
        }

        /**
         * Exposes the injected LivePresenter as the abstract contract type, with one instance per
         * fragment scope.
         */
        @Provides
        @FragmentScope
        LiveContract.AbsLivePresenter providePresenter(LivePresenter presenter) {
            return presenter;
        }

        @Provides
        public LiveContract.LiveView provideView() {
            return view;
        }
    }
}
