/*
 * Groups an empty Marker interface with ActivityNavigator, the navigation, messaging and binding
 * callbacks that BaseActivity implements with startActivity, startActivityForResult, finish and
 * toasts.
 */
package com.tellenix.bokecc_live_new.callback;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityContract {
    interface Marker {
    }

    interface ActivityNavigator {
        void finishWithResult(int resultCode, Intent data);

        void navigateTo(Class target);

        void navigateForResult(Class target, int requestCode);

        void navigateForResultWithBundle(Class target, int requestCode, Bundle bundle);

        void navigateWithBundle(Class target, Bundle bundle);

        void showMessage(String message);

        void closeScreen();

        /**
         * BaseActivity calls this right after the ButterKnife bind and before initViews.
         */
        void onBindComplete();
    }
}
