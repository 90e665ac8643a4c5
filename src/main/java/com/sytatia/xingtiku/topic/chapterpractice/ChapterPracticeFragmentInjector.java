/*
 * Fills the four injected fields of a ChapterPracticeFragment from Dagger providers. The providers
 * are stored once. Each injectMembers call then pulls a value from every provider and writes it
 * straight into the fragment's package-visible fields. The static inject methods set one field
 * each, for callers that need only that binding.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import com.tellenix.contract.IPageNavigator;
import com.tellenix.contract.IShareComponent;
import com.tellenix.contract.communicate.IAppInfoBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterPracticeFragmentInjector
    implements MembersInjector<ChapterPracticeFragment> {
  /**
   * Providers are only stored here and asked for values when a fragment is injected, so each
   * provider's own scoping decides whether fragments share an instance.
   */
  private final Provider<ChapterPracticePresenter> presenterProvider;

  private final Provider<IAppInfoBridge> appInfoProvider;

  private final Provider<IPageNavigator> pageNavigatorProvider;

  private final Provider<IShareComponent> shareComponentProvider;

  public ChapterPracticeFragmentInjector(
      Provider<ChapterPracticePresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoProvider,
      Provider<IPageNavigator> pageNavigatorProvider,
      Provider<IShareComponent> shareComponentProvider) {
    this.presenterProvider = presenterProvider;
    this.appInfoProvider = appInfoProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
    this.shareComponentProvider = shareComponentProvider;
  }

  @Override
  public void injectMembers(ChapterPracticeFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appInfoBridge = appInfoProvider.get();
    instance.pageNavigator = pageNavigatorProvider.get();
    instance.shareComponent = shareComponentProvider.get();
  }

  public static MembersInjector<ChapterPracticeFragment> create(
      Provider<ChapterPracticePresenter> presenterProvider,
      Provider<IAppInfoBridge> appInfoProvider,
      Provider<IPageNavigator> pageNavigatorProvider,
      Provider<IShareComponent> shareComponentProvider) {
    return new ChapterPracticeFragmentInjector(presenterProvider, appInfoProvider, pageNavigatorProvider, shareComponentProvider);
  }

  /**
   * Each static helper calls its provider once and overwrites only that field. It has no null
   * check of its own, so a null fragment fails with a NullPointerException on the assignment.
   */
  public static void injectPresenter(ChapterPracticeFragment instance,
      Provider<ChapterPracticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppInfo(ChapterPracticeFragment instance,
      Provider<IAppInfoBridge> appInfoProvider) {
    instance.appInfoBridge = appInfoProvider.get();
  }

  public static void injectPageNavigator(ChapterPracticeFragment instance,
      Provider<IPageNavigator> pageNavigatorProvider) {
    instance.pageNavigator = pageNavigatorProvider.get();
  }

  public static void injectShareComponent(ChapterPracticeFragment instance,
      Provider<IShareComponent> shareComponentProvider) {
    instance.shareComponent = shareComponentProvider.get();
  }
}
