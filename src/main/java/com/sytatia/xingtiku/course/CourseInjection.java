/*
 * Declares the course screen's dependency graph: a fragment-scoped component that takes bindings
 * from AppComponent and ShellModule, and a module that feeds the view it was built with back into
 * the graph.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface CourseInjection {

    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = CourseModule.class)
    interface CourseFragmentComponent {
        void inject(CourseFragment fragment);
    }

    @Module(includes = ShellModule.class)
    class CourseModule {
        /**
         * Set once in the constructor; provideView returns this same instance for every request.
         */
        final CourseContract.CourseView view;

        public CourseModule(CourseContract.CourseView view) {
            this.view = view;
        }

        @Provides
        CourseContract.CourseView provideView() {
            return view;
        }

        @Provides
        @FragmentScope
        CourseContract.AbsCoursePresenter providePresenter(CoursePresenter presenter) {
            return presenter;
        }

    }
}
