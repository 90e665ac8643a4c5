/*
 * Wires the chapter-practice screen's dependencies. Each shared service comes from a provider that
 * reads the AppComponent held in the builder, and the view comes from the module given to setView.
 * Both feed the presenter, which in turn feeds the fragment. Calling inject fills the fragment's
 * presenter, app-info bridge, page navigator and share component.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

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

public final class ChapterPracticeComponent implements ChapterPracticeInjector.ChapterPracticeFragmentComponent {
  private Provider<ChapterPracticeContract.IChapterPracticeView> contractProvider;

  private Provider<Context> contextProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private Provider<ITopicDataBridge> topicDataBridgeProvider;

  /**
   * Fills the presenter's injected members with the topic-data and app-info bridges once the
   * presenter factory has constructed it.
   */
  private MembersInjector<ChapterPracticePresenter> lazyPresenter;

  private Provider<ChapterPracticePresenter> presenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private Provider<IShareComponent> shareComponentProvider;

  private MembersInjector<ChapterPracticeFragment> fragmentInjector;

  private ChapterPracticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The bridges come before lazyPresenter, which comes before
   * presenterProvider, which comes before fragmentInjector. Moving a line above one of its inputs
   * would pass a null provider into a create call.
   */
  private void initialize(final Builder builder) {
    this.topicDataBridgeProvider = new ChapterPracticeTopicDataBridgeFactory(this, builder);
    this.appInfoBridgeProvider = new ChapterPracticeAppInfoBridgeFactory(this, builder);
    this.lazyPresenter =
        ChapterPracticePresenterMembersInjector.create(
            topicDataBridgeProvider, appInfoBridgeProvider);
    this.contextProvider = new ChapterPracticeContextFactory(this, builder);
    // The view comes from the module passed to setView, not from the AppComponent.
    this.contractProvider = ChapterPracticeViewProvider.create(builder.view);
    this.presenterProvider =
        ChapterPracticePresenterFactory.create(
            lazyPresenter, contextProvider, contractProvider);
    this.pageNavigatorProvider = new PageNavigatorProvider(this, builder);
    this.shareComponentProvider = new ShareComponentProvider(this, builder);
    this.fragmentInjector =
        ChapterPracticeFragmentInjector.create(
            presenterProvider,
            appInfoBridgeProvider,
            pageNavigatorProvider,
            shareComponentProvider);
  }

  @Override
  public void inject(ChapterPracticeFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  /**
   * Both the module and the AppComponent are required. build throws IllegalStateException naming
   * whichever is missing, checking the module first.
   */
  public static final class Builder {
    private ChapterPracticeInjector.ChapterPracticeModule view;

    /**
     * Package-private so the providers in this package can read it when initialize creates them.
     */
    AppComponent appComponent;

    private Builder() {}

    public ChapterPracticeInjector.ChapterPracticeFragmentComponent build() {
      if (view == null) {
        throw new IllegalStateException(ChapterPracticeInjector.ChapterPracticeModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChapterPracticeComponent(this);
    }

    public Builder setView(ChapterPracticeInjector.ChapterPracticeModule view) {
      // A null module is rejected here at once through checkNotNull, rather than later in build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder setShellModule(ShellModule shellModule) {
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
