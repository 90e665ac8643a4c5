/*
 * Declares the Dagger setup for the topic-library fragment. The component depends on AppComponent
 * and uses TopicLibModule, which pulls in ShellModule for the API services.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Module;
import dagger.Provides;

public interface TopicLibDI {
    @dagger.Component(
            dependencies = AppComponent.class,
            modules = TopicLibModule.class
    )
    @FragmentScope
    interface Component {
        void injectMembers(TopicLibFragment fragment);
    }

    @Module(
            includes = {ShellModule.class}
    )
    class TopicLibModule {

        // Held so the component can inject the fragment, as ITopicLibView, into the presenter's
        // constructor.
        private final TopicLibContract.ITopicLibView view;

        public TopicLibModule(TopicLibContract.ITopicLibView view) {
            this.view = view;
        }

        @Provides
        @FragmentScope
        public TopicLibContract.AbsTopicLibPresenter providePresenter(TopicLibPresenter topicLibPresenter){
            return topicLibPresenter;
        }

        @Provides
        public TopicLibContract.ITopicLibView provideView() {
            return view;
        }
    }
}
