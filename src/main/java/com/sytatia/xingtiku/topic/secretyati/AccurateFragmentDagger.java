/*
 * Declares a fragment-scoped Dagger component that depends on AppComponent and injects
 * AccurateFragment. It also declares the module that supplies the fragment as the view and exposes
 * AccuratePresenter under the abstract presenter type.
 */
package com.sytatia.xingtiku.topic.secretyati;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.dagger.FragmentScope;
import com.tellenix.shell_basic.ShellModule;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public interface AccurateFragmentDagger {
  @FragmentScope
  @Component(dependencies = AppComponent.class, modules = AccurateFragmentModule.class)
  interface AccurateFragmentComponent {
    void inject(AccurateFragment accurateFragment);
  }

  @Module(includes = ShellModule.class)
  class AccurateFragmentModule {
    private final AccurateContract.AccurateView view;

    public AccurateFragmentModule(AccurateContract.AccurateView view) {
      this.view = view;
    }

    @Provides
    @FragmentScope
    public AccurateContract.AbsAccuratePresenter provideAccuratePresenter(AccuratePresenter presenter) {
      return presenter;
    }

    @Provides
    public AccurateContract.AccurateView provideView() {
      return view;
    }

  }
}
