/*
 * Declares the Dagger component and module for the practice-test fragment. The component depends
 * on AppComponent for shared services and on this module for the view and the presenter binding.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface PracticeTestDi {

    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = PracticeTestModule.class)
    interface PracticeTestFragmentComponent {
        void injectFragment(PracticeTestFragment practiceTestFragment);
    }

    @Module(includes = ShellModule.class)
    class PracticeTestModule {
        /**
         * Supplied by the caller (the fragment passes itself), so the graph hands back that exact
         * instance.
         */
        private final PracticeTestContract.PracticeTestView view;

        public PracticeTestModule(PracticeTestContract.PracticeTestView view) {
            this.view = view;
        }

        @Provides
        public PracticeTestContract.PracticeTestView provideView() {
            return view;
        }

        @Provides
        @FragmentScope
        public PracticeTestContract.AbsPracticeTestPresenter providePresenter(PracticeTestPresenter presenter) {
            return presenter;
        }
    }

}
