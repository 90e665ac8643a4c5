/*
 * Wires the object graph for the topic-library screen. A Builder collects the AppComponent and the
 * screen's TopicLibModule, build() validates both, and initialize() links the providers in
 * dependency order. Values from the AppComponent are fetched on each request, and the two API
 * services are built from the Retrofit builder and then reused for the component's lifetime.
 * injectMembers() fills a TopicLibFragment with a presenter built from these parts and with a page
 * navigator.
 */
package com.sytatia.xingtiku.topic;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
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

public final class DaggerTopicLibComponent implements TopicLibDI.Component {
  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<IESApiService> shellApiServiceProvider;

  private Provider<ITopicDataBridge> topicDataBridgeProvider;

  private Provider<IESMobileApiService> mobileApiServiceProvider;

  private MembersInjector<TopicLibPresenter> presenterMembersInjector;

  private Provider<TopicLibPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<TopicLibContract.ITopicLibView> viewProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private MembersInjector<TopicLibFragment> fragmentMembersInjector;

  private DaggerTopicLibComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the providers it depends on when it is created, so a
   * provider must be assigned before any line that passes it on. Moving presenterProvider above
   * presenterMembersInjector would hand its factory a null.
   */
  private void initialize(final Builder builder) {
    this.appInfoBridgeProvider = new AppInfoBridgeFactory(this, builder);
    this.retrofitBuilderProvider = new RetrofitBuilderFactory(this, builder);
    // DoubleCheck memoizes the service: the first get() builds it from the Retrofit builder, and
    // later calls on this component return that same instance.
    this.shellApiServiceProvider =
        DoubleCheck.provider(
            ShellModule_ProvideShellApiServiceFactory.create(retrofitBuilderProvider));
    this.topicDataBridgeProvider = new TopicDataBridgeFactory(this, builder);
    this.mobileApiServiceProvider =
        DoubleCheck.provider(
            ShellModule_ProvideMobileApiServiceFactory.create(retrofitBuilderProvider));
    this.presenterMembersInjector =
        TopicLibPresenter_MembersInjector.create(
            appInfoBridgeProvider,
            shellApiServiceProvider,
            topicDataBridgeProvider,
            mobileApiServiceProvider);
    this.contextProvider = new ContextFactory(this, builder);
    this.viewProvider = ViewFactory.create(builder.topicLibModule);
    // This provider is not wrapped in DoubleCheck, so every get() constructs a new
    // TopicLibPresenter and fills its injected members. The fragment asks once per injectMembers
    // call.
    this.presenterProvider =
        TopicLibPresenter_Factory.create(presenterMembersInjector, contextProvider, viewProvider);
    this.pageNavigatorProvider = new PageNavigatorFactory(this, builder);
    this.fragmentMembersInjector =
        TopicLibFragment_MembersInjector.create(
            presenterProvider, pageNavigatorProvider);
  }

  @Override
  public void injectMembers(TopicLibFragment topicLibFragment) {
    fragmentMembersInjector.injectMembers(topicLibFragment);
  }

  public static final class Builder {
    private TopicLibDI.TopicLibModule topicLibModule;

    /**
     * Package-visible so the AppComponent-backed factories in this package can read it in their
     * constructors.
     */
    AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder shellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder topicLibModule(TopicLibDI.TopicLibModule topicLibModule) {
      this.topicLibModule = Preconditions.checkNotNull(topicLibModule);
      return this;
    }

    /**
     * Both TopicLibModule and AppComponent are required. Leaving either unset throws
     * IllegalStateException naming the missing type, while passing null to a setter already fails
     * there with NullPointerException.
     */
    public TopicLibDI.Component build() {
      if (topicLibModule == null) {
        throw new IllegalStateException(TopicLibDI.TopicLibModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopicLibComponent(this);
    }
  }
}
