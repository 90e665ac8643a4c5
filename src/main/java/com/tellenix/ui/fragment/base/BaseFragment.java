package com.tellenix.ui.fragment.base;

import androidx.fragment.app.Fragment;

import com.tellenix.ui.activity.base.CancelHelper;

/**
 * Base of the app's fragments: work added to the cancel helper stops when the fragment is
 * destroyed.
 */
public class BaseFragment extends Fragment {
    private final CancelHelper cancelHelper = new CancelHelper();

    public CancelHelper getCancelHelper() {
        return cancelHelper;
    }

    public CancelHelper getSubscriptions() {
        return cancelHelper;
    }

    public CancelHelper getTaskManager() {
        return cancelHelper;
    }

    public CancelHelper getOnDestroyCancelHelper() {
        return cancelHelper;
    }

    @Override
    public void onDestroy() {
        cancelHelper.cancelAll();
        super.onDestroy();
    }
}
