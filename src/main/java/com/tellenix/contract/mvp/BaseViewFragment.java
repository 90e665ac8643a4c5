package com.tellenix.contract.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tellenix.contract.AppComponent;

/**
 * A fragment whose work is done by the presenter it creates from the app component.
 */
public abstract class BaseViewFragment extends Fragment implements BaseView {

    private BaseFragmentPresenter presenter;

    /**
     * Builds the fragment's injector and returns the presenter it injected.
     */
    protected abstract BaseFragmentPresenter onCreatePresenter(@NonNull AppComponent appComponent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = onCreatePresenter(AppComponent.obtain(requireContext()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        presenter.dispatchViewDestroy();
        super.onDestroyView();
    }
}
