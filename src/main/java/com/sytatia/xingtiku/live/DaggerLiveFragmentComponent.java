/*
 * Dagger component that builds the object graph for LiveFragment from a LiveModule and a parent
 * AppComponent. The Builder collects both, and build() refuses to proceed unless each is set. The
 * private constructor then runs initialize, which wires every provider once, and inject() reuses
 * that wiring for each fragment. Context, Retrofit builder, app info bridge, page navigator and
 * static config come from the AppComponent through small Factory classes. The view comes from
 * LiveModule, and the presenter and its API services are assembled here.
 */
package com.sytatia.xingtiku.live;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;
import com.tellenix.shell_basic.ShellModule_ProvideMobileApiServiceFactory;
import com.tellenix.shell_basic.ShellModule_ProvideShellApiServiceFactory;
import com.tellenix.shell_basic.remote.IESApiService;
import com.tellenix.shell_basic.remote.IESMobileApiService;
import com.sytatia.xingtiku.live.LiveComponentModules.LiveFragmentComponent;
import com.sytatia.xingtiku.live.LiveComponentModules.LiveModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLiveFragmentComponent implements LiveFragmentComponent {
  private Provider<Context> contextProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<IESApiService> apiServiceProvider;

  private Provider<IESMobileApiService> mobileApiServiceProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private MembersInjector<LivePresenter> presenterMembersInjector;

  private Provider<LiveContract.LiveView> viewProvider;

  private Provider<LivePresenter> presenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private Provider<IAppStaticConfig> appStaticConfigProvider;

  private MembersInjector<LiveFragment> liveFragmentMembersInjector;

  private DaggerLiveFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments must stay in this order. Each provider is built from ones assigned on earlier
   * lines, so moving a line would pass a still-null field into a factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(this, builder);
    this.retrofitBuilderProvider = new RetrofitBuilderProvider(this, builder);
    // DoubleCheck caches the first result, so each API service is created once per component from
    // the Retrofit builder. Every presenter this component makes then shares that instance.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ShellModule_ProvideShellApiServiceFactory.create(retrofitBuilderProvider));
    this.mobileApiServiceProvider =
        DoubleCheck.provider(
            ShellModule_ProvideMobileApiServiceFactory.create(retrofitBuilderProvider));
    // Used by both the presenter's field injection and the fragment's, and each of them asks the
    // AppComponent for the bridge separately.
    this.appInfoBridgeProvider = new AppInfoBridgeProvider(this, builder);
    this.presenterMembersInjector =
        LivePresenterMembersInjector.create(
            apiServiceProvider, mobileApiServiceProvider, appInfoBridgeProvider);
    // The view is the LiveContract.LiveView instance that the LiveModule was constructed with.
    this.viewProvider = LiveModuleViewFactory.create(builder.liveModule);
    // Not wrapped in DoubleCheck, so every get() constructs a new LivePresenter and then injects
    // its fields.
    this.presenterProvider =
        LivePresenterFactory.create(presenterMembersInjector, contextProvider, viewProvider);
    this.pageNavigatorProvider = new PageNavigatorProvider(this, builder);
    this.appStaticConfigProvider = new AppStaticConfigProvider(this, builder);
    // Each inject() call pulls from these providers. Injecting a second fragment therefore yields
    // a second presenter that reuses the same cached API services.
    this.liveFragmentMembersInjector =
        LiveFragment_MembersInjector.create(
            presenterProvider,
            pageNavigatorProvider,
            appStaticConfigProvider,
            appInfoBridgeProvider);
  }

  @Override
  public void inject(LiveFragment liveFragment) {
    liveFragmentMembersInjector.injectMembers(liveFragment);
  }

  public static final class Builder {
    private LiveModule liveModule;

    /**
     * Package-private because the provider classes in this package read it in their constructors.
     * It must be set before build() creates them.
     */
    AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in this order, so when both values are missing the message names LiveModule. A
     * successful call returns a new component each time.
     */
    public LiveFragmentComponent build() {
      if (liveModule == null) {
        throw new IllegalStateException(
            LiveModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveFragmentComponent(this);
    }

    /**
     * @deprecated the module instance is not used; it is only checked for null.
     */
    @Deprecated
    public Builder shellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    /**
     * Rejects null immediately with a NullPointerException instead of waiting for build() to fail.
     */
    public Builder liveModule(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
