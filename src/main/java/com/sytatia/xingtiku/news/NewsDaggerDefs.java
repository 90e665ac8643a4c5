/*
 * Declares the news screen's injection graph: a fragment-scoped component that depends on
 * AppComponent and injects NewsFragment, and a module that holds the view and exposes
 * NewsPresenter as the abstract presenter type.
 */
package com.sytatia.xingtiku.news;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;
import org.apache.commons.lang3.Validate;

interface NewsDaggerDefs {
    /**
     * 作用域需要确定为 {@link FragmentScope}
     */
    @FragmentScope
    @Component(dependencies = AppComponent.class, modules = NewsModule.class)
    interface FragmentComponent {
        void inject(NewsFragment fragment);
    }

    @Module(includes = {ShellModule.class})
    class NewsModule {
        private final NewsContract.NewsView view;

        // The view is fixed at construction and must be non-null, so each module instance serves
        // exactly one view.
        public NewsModule(NewsContract.NewsView view) {
            Validate.notNull(view);
            this.view = view;
        }

        @Provides
        @FragmentScope
        public NewsContract.AbsNewsPresenter provideNewsPresenter(NewsPresenter presenter) {
            return presenter;
        }

        @Provides
        @FragmentScope
        public NewsContract.NewsView provideNewsView() {
            return view;
        }

    }
}
