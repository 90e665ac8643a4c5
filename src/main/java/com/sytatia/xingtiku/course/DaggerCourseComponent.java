/*
 * Builds the object graph for the course screen and injects a CourseFragment. The Builder collects
 * an AppComponent and a CourseModule, and build() rejects either one if it is missing. initialize
 * then wires the providers. A Retrofit builder feeds two API services, and adapters over the
 * AppComponent supply the bridge, the Context and the page navigator. The CourseModule supplies
 * the view, and all of these combine into the presenter provider and then the fragment's members
 * injector. After construction, inject() is the only entry point.
 */
package com.sytatia.xingtiku.course;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;
import com.tellenix.shell_basic.ShellModule_ProvideMobileApiServiceFactory;
import com.tellenix.shell_basic.ShellModule_ProvideShellApiServiceFactory;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerCourseComponent implements CourseInjection.CourseFragmentComponent {
    private MembersInjector<CourseFragment> courseFragmentMembersInjector;
    private Provider<CoursePresenter> coursePresenterProvider;
    private MembersInjector<CoursePresenter> coursePresenterMembersInjector;
    private Provider<IESMobileApiService> mobileApiServiceProvider;
    private Provider<IESApiService> shellApiServiceProvider;
    private Provider<Retrofit.Builder> retrofitBuilderProvider;
    private Provider<IAppInfoBridge> appInfoBridgeProvider;
    private Provider<Context> contextProvider;
    private Provider<CourseContract.CourseView> courseViewProvider;
    private Provider<IPageNavigator> pageNavigatorProvider;

    private DaggerCourseComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Steps run in dependency order because each create call captures the provider objects passed
     * to it. A field assigned later would be passed here as null.
     */
    private void initialize(final Builder builder) {
        // 生成retrofit.Builder
        retrofitBuilderProvider = new RetrofitBuilderProvider(this, builder);
        // DoubleCheck wraps the factory, so the service is created on the first get() and the same
        // instance is returned afterwards for this component. The mobile service below is cached
        // the same way, and both share one Retrofit builder provider.
        shellApiServiceProvider = DoubleCheck.provider(ShellModule_ProvideShellApiServiceFactory.create(
                retrofitBuilderProvider
        ));
        mobileApiServiceProvider = DoubleCheck.provider(ShellModule_ProvideMobileApiServiceFactory.create(
                retrofitBuilderProvider
        ));
        appInfoBridgeProvider = new AppInfoBridgeProvider(this, builder);
        // The presenter's members injector receives the two cached API services and the app-info
        // bridge. CoursePresenterFactory later takes it together with the Context and view
        // providers.
        coursePresenterMembersInjector = CoursePresenterMembersInjector.create(
                shellApiServiceProvider,
                mobileApiServiceProvider,
                appInfoBridgeProvider
        );
        // 生成Context
        contextProvider = new ContextProvider(this, builder);
        // 生成CourseViewFactory,这里包含了CourseModule
        courseViewProvider = CourseViewFactory.create(builder.courseModule);
        coursePresenterProvider = CoursePresenterFactory.create(coursePresenterMembersInjector,
                contextProvider,
                courseViewProvider
        );
        // 获取一个跳转页面的接口
        pageNavigatorProvider = new PageNavigatorProvider(this, builder);
        courseFragmentMembersInjector = CourseFragmentMembersInjector.create(coursePresenterProvider,
                pageNavigatorProvider);
    }

    @Override
    public void inject(CourseFragment courseFragment) {
        // Delegates to the members injector, which fills the fragment using
        // coursePresenterProvider and pageNavigatorProvider.
        courseFragmentMembersInjector.injectMembers(courseFragment);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Package-private so that the adapter providers in this package can read it in their
         * constructors.
         */
        AppComponent appComponent;
        private CourseInjection.CourseModule courseModule;

        private Builder() {
        }

        /**
         * Both checks run before construction because the adapters read builder.appComponent
         * immediately and CourseViewFactory receives courseModule directly. For example, calling
         * only setAppComponent and then build() throws IllegalStateException naming CourseModule.
         */
        public CourseInjection.CourseFragmentComponent build() {
            if (courseModule == null) {
                throw new IllegalStateException(CourseInjection.CourseModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCourseComponent(this);
        }

        public Builder setAppComponent(AppComponent appcomponent) {
            // A null argument is rejected here with NullPointerException instead of waiting for
            // build().
            this.appComponent = Preconditions.checkNotNull(appcomponent);
            return this;
        }

        @Deprecated
        public Builder setShellModule(ShellModule module) {
            // Only checks for null. The module is not kept, and initialize builds the API services
            // from the ShellModule static factories.
            Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCourseModule(CourseInjection.CourseModule courseModule) {
            this.courseModule = Preconditions.checkNotNull(courseModule);
            return this;
        }
    }
}
