/*
 * Wires the practice-test fragment's dependencies. The builder collects an AppComponent and a
 * PracticeTestModule, and build() creates the component, whose initialize step chains the
 * providers together. The bridges, context and navigator come from the AppComponent through small
 * factory classes, and the view comes from the module. The presenter is built from the context and
 * view, then member-injected with the two bridges. injectFragment fills the fragment's presenter,
 * info bridge and navigator fields in one call.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.ITopicDataBridge;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.shell_basic.ShellModule;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestFragmentComponent;
import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestModule;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerPracticeTestFragmentComponent implements PracticeTestFragmentComponent {
  private Provider<ITopicDataBridge> topicDataBridgeProvider;

  private Provider<IAppInfoBridge> appInfoBridgeProvider;

  private MembersInjector<PracticeTestPresenter> presenterMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<PracticeTestContract.PracticeTestView> pageViewProvider;

  private Provider<PracticeTestPresenter> presenterProvider;

  private Provider<IPageNavigator> pageNavigatorProvider;

  private MembersInjector<PracticeTestFragment> fragmentMembersInjector;

  private DaggerPracticeTestFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed into later ones. The bridge providers and the
   * presenter injector must exist before the presenter factory, and the presenter provider must
   * exist before the fragment injector.
   */
  private void initialize(final Builder builder) {
    this.topicDataBridgeProvider = new TopicDataBridgeFactory(this, builder);
    this.appInfoBridgeProvider = new AppInfoBridgeFactory(this, builder);
    this.presenterMembersInjector =
        PracticeTestPresenter_MembersInjector.create(topicDataBridgeProvider, appInfoBridgeProvider);
    this.contextProvider = new ContextFactory(this, builder);
    // The module is known to be non-null here, because build() checks it before calling the
    // constructor.
    this.pageViewProvider = PracticeTestViewFactory.create(builder.practiceTestModule);
    this.presenterProvider =
        PracticeTestPresenter_Factory.create(
            presenterMembersInjector, contextProvider, pageViewProvider);
    this.pageNavigatorProvider = new PageNavigatorFactory(this, builder);
    this.fragmentMembersInjector =
        PracticeTestFragment_MembersInjector.create(
            presenterProvider, appInfoBridgeProvider, pageNavigatorProvider);
  }

  @Override
  public void injectFragment(PracticeTestFragment fragment) {
    // Must run before the fragment uses presenter, appInfoBridge or pageNavigator, which stay null
    // until then.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PracticeTestModule practiceTestModule;

    /**
     * Package-visible so that the factory classes can read it in their constructors.
     */
    AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This method is a no-op.
     */
    @Deprecated
    public Builder setShellModule(ShellModule shellModule) {
      // Still rejects null, even though the module itself is not stored.
      Preconditions.checkNotNull(shellModule);
      return this;
    }

    public Builder setPracticeTestModule(PracticeTestModule practiceTestModule) {
      this.practiceTestModule = Preconditions.checkNotNull(practiceTestModule);
      return this;
    }

    public PracticeTestFragmentComponent build() {
      // Both inputs are required. A missing one fails with an IllegalStateException naming the
      // missing type, before any provider is built.
      if (practiceTestModule == null) {
        throw new IllegalStateException(PracticeTestModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPracticeTestFragmentComponent(this);
    }
  }
}
