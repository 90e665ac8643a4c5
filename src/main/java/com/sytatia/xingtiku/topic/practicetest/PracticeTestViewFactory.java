/*
 * Supplies the practice-test view held by the module, which is the fragment passed into
 * PracticeTestModule. It fails with a NullPointerException if the module holds null.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.sytatia.xingtiku.topic.practicetest.PracticeTestDi.PracticeTestModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeTestViewFactory implements Factory<PracticeTestContract.PracticeTestView> {
  private final PracticeTestModule module;

  public PracticeTestViewFactory(PracticeTestModule module) {
    this.module = module;
  }

  @Override
  public PracticeTestContract.PracticeTestView get() {
    // Returns the same instance on every call, because the module stores a single view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PracticeTestContract.PracticeTestView> create(PracticeTestModule module) {
    return new PracticeTestViewFactory(module);
  }
}
