/*
 * Declares the Dagger module and component for the past-exam-papers screen. The module carries the
 * view handed to its constructor and binds the concrete presenter to the abstract contract type,
 * scoped per fragment. The component takes AppComponent as a dependency and injects the fragment.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface PastExamPapersComponents {

    @Module(
            includes = {ShellModule.class}
    )
    public class PastExamPapersModule {
        // Set once in the constructor, so provideView returns this same instance every time.
        private final PastExamPapersContract.PastExamPapersView view;

        public PastExamPapersModule(PastExamPapersContract.PastExamPapersView view) {
            this.view = view;
        }

        @Provides
        @FragmentScope
        public PastExamPapersContract.AbsPastExamPapersPresenter providePresenter(PastExamPapersPresenter presenter) {
            return presenter;
        }

        @Provides
        public PastExamPapersContract.PastExamPapersView provideView() {
            return view;
        }
    }

    @FragmentScope
    @Component(dependencies = {AppComponent.class}, modules = {PastExamPapersModule.class})
    interface PastExamPapersComponent {
        void inject(PastExamPapersFragment fragment);
    }
}
