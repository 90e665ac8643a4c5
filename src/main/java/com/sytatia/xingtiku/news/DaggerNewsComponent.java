/*
 * Builds the news screen's object graph: the builder collects an AppComponent and a NewsModule,
 * and initialize() chains providers so each feeds the next, ending in a members injector that
 * fills a NewsFragment's presenter and navigator. Providers wrapped in DoubleCheck cache their
 * first value, so the API service, the view and the abstract presenter are each created once per
 * component. Because the presenter factory is reached only through the cached abstract presenter
 * provider, one NewsPresenter is built per component.
 */
package com.sytatia.xingtiku.news;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;
import com.tellenix.shell_basic.ShellModule_ProvideShellApiServiceFactory;
import com.tellenix.shell_basic.remote.IESApiService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class DaggerNewsComponent implements NewsDaggerDefs.FragmentComponent {
  private Provider<IAppInfoBridge> bridgeProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<IESApiService> apiServiceProvider;

  private MembersInjector<NewsPresenter> presenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<NewsContract.NewsView> viewProvider;

  private Provider<NewsPresenter> presenterProvider;

  private Provider<NewsContract.AbsNewsPresenter> absPresenterProvider;

  private Provider<IPageNavigator> navigatorProvider;

  private MembersInjector<NewsFragment> fragmentMembersInjector;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a line ahead of
   * its inputs would hand null providers to the factories.
   */
  private void initialize(final Builder builder) {

    this.bridgeProvider = new AppInfoBridgeFactory(this, builder);

    this.retrofitBuilderProvider = new RetrofitBuilderFactory(this, builder);

    // DoubleCheck memoizes, so one IESApiService instance serves every presenter this component
    // injects.
    this.apiServiceProvider =
        DoubleCheck.provider(ShellModule_ProvideShellApiServiceFactory.create(retrofitBuilderProvider));

    this.presenterMembersInjector =
        NewsPresenterMembersInjector.create(bridgeProvider, apiServiceProvider);

    this.contextProvider = new ContextFactory(this, builder);

    this.viewProvider =
        DoubleCheck.provider(ProvideNewsViewFactory.create(builder.newsModule));

    this.presenterProvider =
        NewsPresenterFactory.create(presenterMembersInjector, contextProvider, viewProvider);

    this.absPresenterProvider =
        DoubleCheck.provider(
            ProvideNewsPresenterFactory.create(builder.newsModule, presenterProvider));

    this.navigatorProvider = new PageNavigatorFactory(this, builder);

    this.fragmentMembersInjector =
        NewsFragmentMembersInjector.create(absPresenterProvider, navigatorProvider);
  }

  /**
   * Calling this again assigns the same cached presenter, while the navigator is fetched from the
   * AppComponent on each call.
   */
  @Override
  public void inject(NewsFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsDaggerDefs.NewsModule newsModule;

    AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The argument is null-checked and then dropped; the ShellModule factory used in initialize()
     * is created without a module instance.
     */
    @Deprecated
    public Builder shellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder newsModule(NewsDaggerDefs.NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    /**
     * Both required inputs are checked, newsModule first, so a builder missing both reports the
     * NewsModule; shellModule() is never required.
     */
    public NewsDaggerDefs.FragmentComponent build() {
      if (newsModule == null) {
        throw new IllegalStateException(NewsDaggerDefs.NewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }
  }
}
