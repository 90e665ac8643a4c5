/*
 * Declares the Dagger graph for the chapter-practice screen. A module carries the fragment's view
 * and binds the abstract presenter to ChapterPracticePresenter. A fragment-scoped component takes
 * its other bindings from AppComponent and injects the fragment.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface ChapterPracticeInjector {

    /**
     * Holds the view handed in by the fragment so the graph can supply it wherever the view is
     * needed.
     */
    @Module(includes = ShellModule.class)
    class ChapterPracticeModule {

        private final ChapterPracticeContract.IChapterPracticeView view;

        public ChapterPracticeModule(ChapterPracticeContract.IChapterPracticeView view) {
            this.view = view;
        }

        @FragmentScope
        @Provides
        public ChapterPracticeContract.AbsChapterPracticePresenter providePresenter(ChapterPracticePresenter presenter) {
            return presenter;
        }

        /**
         * Unscoped, but it returns the single view given to the constructor, so every request
         * yields that same object.
         */
        @Provides
        public ChapterPracticeContract.IChapterPracticeView provideView() {
            return view;
        }

    }


    @FragmentScope
    @Component(
            dependencies = AppComponent.class,
            modules = ChapterPracticeInjector.ChapterPracticeModule.class
    )
    interface ChapterPracticeFragmentComponent {

        void inject(ChapterPracticeFragment fragment);

    }

}
