/*
 * Wires the dependency graph for AccurateFragment and its presenter. The Builder collects the
 * fragment module and the AppComponent, and build checks both before constructing the component.
 * initialize then creates each provider once. The providers backed by the app component delegate
 * to it on every call, while the API service is built from the app's Retrofit builder and
 * memoized. The presenter factory combines the context, the view and field injection, and inject
 * hands a fragment to the fragment members injector, which pulls from these providers.
 */
package com.sytatia.xingtiku.topic.secretyati;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;
import com.tellenix.shell_basic.ShellModule_ProvideMobileApiServiceFactory;
import com.tellenix.shell_basic.remote.IESMobileApiService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerAccurateComponent implements AccurateFragmentDagger.AccurateFragmentComponent {

    private Provider<Retrofit.Builder> retrofitBuilderProvider;

    private Provider<IESMobileApiService> apiServiceProvider;

    private Provider<IAppInfoBridge> appInfoBridgeProvider;

    private Provider<ITopicDataBridge> topicDataBridgeProvider;

    private MembersInjector<AccuratePresenter> presenterMembersInjector;

    private Provider<Context> contextProvider;

    private Provider<AccurateContract.AccurateView> viewContractProvider;

    /**
     * Unscoped, so every get builds and injects a new presenter. Each inject call therefore gives
     * the fragment a fresh presenter.
     */
    private Provider<AccuratePresenter> presenterProvider;

    private Provider<IPageNavigator> pageNavigatorProvider;

    private MembersInjector<AccurateFragment> fragmentMembersInjector;

    private DaggerAccurateComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order, and each factory receives providers that have
     * already been assigned. Moving an assignment below its first use would pass null into that
     * create call. The API service is wrapped in DoubleCheck, so it is built from the Retrofit
     * builder on first request and reused for the life of this component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.retrofitBuilderProvider = new RetrofitBuilderProvider(this, builder);

        this.apiServiceProvider =
                DoubleCheck.provider(
                        ShellModule_ProvideMobileApiServiceFactory.create(retrofitBuilderProvider));

        this.appInfoBridgeProvider = new AppInfoBridgeProvider(this, builder);

        this.topicDataBridgeProvider = new TopicDataBridgeProvider(this, builder);

        this.presenterMembersInjector =
                AccuratePresenterMembersInjector.create(
                        apiServiceProvider, appInfoBridgeProvider, topicDataBridgeProvider);

        this.contextProvider = new ContextProvider(this, builder);

        this.viewContractProvider =
                ContractViewFactory.create(builder.contractModule);

        this.presenterProvider =
                AccuratePresenterFactory.create(
                        presenterMembersInjector, contextProvider, viewContractProvider);

        this.pageNavigatorProvider =
                new PageNavigatorProvider(this, builder);

        this.fragmentMembersInjector =
                AccurateFragmentMembersInjector.create(
                        presenterProvider,
                        pageNavigatorProvider,
                        topicDataBridgeProvider,
                        appInfoBridgeProvider);
    }

    /**
     * Delegates to the fragment injector, which fills the presenter, page navigator, topic data
     * bridge and app info bridge.
     */
    @Override
    public void inject(AccurateFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {

        private AccurateFragmentDagger.AccurateFragmentModule contractModule;

        AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both required inputs are checked here, and a missing one throws IllegalStateException
         * naming its class. For example, calling build without contractModule reports the module
         * class as "must be set".
         */
        public AccurateFragmentDagger.AccurateFragmentComponent build() {
            if (contractModule == null) {
                throw new IllegalStateException(
                        AccurateFragmentDagger.AccurateFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccurateComponent(this);
        }

        /**
         * Accepts a ShellModule only to check that it is not null. The module is not stored, so it
         * has no effect on the graph.
         */
        @Deprecated
        public Builder shellModule(ShellModule shellModule) {
            Preconditions.checkNotNull(shellModule);
            return this;
        }

        /**
         * checkNotNull rejects null at once, so the null test in build only catches the case where
         * this setter was never called.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder contractModule(AccurateFragmentDagger.AccurateFragmentModule contractModule) {
            this.contractModule = Preconditions.checkNotNull(contractModule);
            return this;
        }
    }
}
