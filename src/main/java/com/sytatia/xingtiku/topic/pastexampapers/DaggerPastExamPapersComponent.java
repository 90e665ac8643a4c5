/*
 * Dagger component that wires the past-exam-papers fragment's dependencies from a required module
 * and the app-level component. builder() starts a Builder, and build() checks both inputs. The
 * constructor runs initialize once to create every provider, and inject() hands the fragment to
 * the members injector made last. Providers are built in dependency order: the bridges, the
 * presenter members injector, context and view, the presenter, share and navigator, and then the
 * fragment injector.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPastExamPapersComponent implements PastExamPapersComponents.PastExamPapersComponent {
  private Provider<PastExamPapersContract.PastExamPapersView> viewProvider;

  private Provider<IShareComponent> shareComponentProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private Provider<Context> contextProvider;

  private Provider<PastExamPapersPresenter> presenterProvider;

  private Provider<ITopicDataBridge> topicDataBridgeProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private MembersInjector<PastExamPapersPresenter> pastExamPapersPresenterMembersInjector;

  private MembersInjector<PastExamPapersFragment> pastExamPapersFragmentMembersInjector;

  private DaggerPastExamPapersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that takes it, because a create call given a
   * field not yet assigned would store null. For example, presenterProvider must follow both
   * viewProvider and pastExamPapersPresenterMembersInjector.
   */
  private void initialize(final Builder builder) {

    // These factories are given this component and the builder, whose appComponent build() has
    // already checked.
    this.topicDataBridgeProvider = new TopicDataBridgeFactory(this, builder);
    this.appInfoBridgeProvider = new AppInfoBridgeFactory(this, builder);
    this.pastExamPapersPresenterMembersInjector =
        PastExamPapersPresenterMembersInjector.create(
            topicDataBridgeProvider, appInfoBridgeProvider);
    this.contextProvider = new ContextFactory(this, builder);
    // The view comes from the module instance that was passed into the builder.
    this.viewProvider = ProvideViewFactory.create(builder.pastExamPapersModule);
    this.presenterProvider =
        PastExamPapersPresenterFactory.create(
            pastExamPapersPresenterMembersInjector,
            contextProvider,
            viewProvider);
    this.shareComponentProvider =
        new ShareComponentFactory(this, builder);
    this.pageNavigatorProvider = new PageNavigatorFactory(this, builder);
    this.pastExamPapersFragmentMembersInjector =
        PastExamPapersFragmentMembersInjector.create(
            presenterProvider,
            appInfoBridgeProvider,
            shareComponentProvider,
            pageNavigatorProvider);
  }

  @Override
  public void inject(PastExamPapersFragment fragment) {
    pastExamPapersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    /**
     * Package-private, unlike pastExamPapersModule, and set only through appComponent().
     */
    AppComponent appComponent;

    private PastExamPapersComponents.PastExamPapersModule pastExamPapersModule;

    private Builder() {}

    public PastExamPapersComponents.PastExamPapersComponent build() {
      // Both checks run before construction, so initialize never sees a missing module or app
      // component. The module is checked first.
      if (pastExamPapersModule == null) {
        throw new IllegalStateException(
            PastExamPapersComponents.PastExamPapersModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPastExamPapersComponent(this);
    }

    // ShellModule 不参与此组件的绑定，这里只做非空检查
    @Deprecated
    public Builder shellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder pastExamPapersModule(PastExamPapersComponents.PastExamPapersModule pastExamPapersModule) {
      this.pastExamPapersModule = Preconditions.checkNotNull(pastExamPapersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
