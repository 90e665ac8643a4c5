/*
 * Builds the profile tab's object graph. The Builder demands an AppComponent and a MineViewModule,
 * build bundles them in a MineComponentImpl, and initialize turns that holder into providers.
 * inject then fills MineFragment's presenter, page navigator and app info bridge from those
 * providers. App-level objects are fetched through factory classes given the holder, while the
 * view is the fixed instance the module was built with.
 */
package com.sytatia.xingtiku.mine;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.communicate.IAppInfoBridge;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Component wiring for the profile tab: app-level objects come from AppComponent, the view from
 * MineModule.MineViewModule.
 */
public final class DaggerMineComponent implements MineModule.MineComponent {
  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private Provider<IAppStaticConfig> appStaticConfigProvider;

  private MembersInjector<MinePresenter> presenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<MineContract.MineView> viewProvider;

  private Provider<MinePresenter> presenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  /**
   * Only Builder.build calls this, after checking that both inputs are set.
   */
  private DaggerMineComponent(MineComponentImpl holder) {
    initialize(holder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before one that wraps it. The members injector
   * therefore comes after the bridge and config providers, and the presenter factory after the
   * injector, context and view.
   */
  private void initialize(final MineComponentImpl holder) {
    this.appInfoBridgeProvider = new AppInfoBridgeFactory(this, holder);
    this.appStaticConfigProvider = new AppStaticConfigFactory(this, holder);
    this.presenterMembersInjector =
        MinePresenter_MembersInjector.create(appInfoBridgeProvider, appStaticConfigProvider);
    this.contextProvider = new ContextFactory(this, holder);
    // provideView is called once here, so every later view lookup returns the instance the module
    // held at build time.
    this.viewProvider = InstanceFactory.create(holder.mineViewModule.provideView());
    // One presenter per component, as the fragment scope asks.
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(presenterMembersInjector, contextProvider, viewProvider));
    this.pageNavigatorProvider = new PageNavigatorFactory(this, holder);
  }

  @Override
  public void inject(MineFragment fragment) {
    Preconditions.checkNotNull(fragment, "Cannot inject members into a null reference");
    // presenterProvider is wrapped by DoubleCheck, so repeated inject calls on one component give
    // the same MinePresenter.
    fragment.minePresenter = presenterProvider.get();
    fragment.pageNavigator = pageNavigatorProvider.get();
    fragment.appInfoBridge = appInfoBridgeProvider.get();
  }

  /**
   * What the builder was given, read by the factories of this package.
   */
  static final class MineComponentImpl {
    final AppComponent appComponent;

    final MineModule.MineViewModule mineViewModule;

    MineComponentImpl(AppComponent appComponent, MineModule.MineViewModule mineViewModule) {
      this.appComponent = appComponent;
      this.mineViewModule = mineViewModule;
    }
  }

  public static final class Builder {
    private MineModule.MineViewModule mineViewModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws at once on null, so a null argument fails here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder mineViewModule(MineModule.MineViewModule mineViewModule) {
      this.mineViewModule = Preconditions.checkNotNull(mineViewModule);
      return this;
    }

    public MineModule.MineComponent build() {
      // An unset part is reported by its canonical class name. A builder with neither part set
      // fails on the module first.
      if (mineViewModule == null) {
        throw new IllegalStateException(MineModule.MineViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(new MineComponentImpl(appComponent, mineViewModule));
    }
  }
}
