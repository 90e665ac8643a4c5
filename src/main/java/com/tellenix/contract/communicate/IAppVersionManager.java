package com.tellenix.contract.communicate;

import android.content.Context;

import rx.Observable;

/**
 * The newest app version the server offers.
 */
public interface IAppVersionManager {

    Observable<IAppVersionInfo> observeAppVersion();

    /**
     * Asks the server for the newest version; the answer goes to observeAppVersion.
     */
    void checkAppVersion(Context context);

    interface IAppVersionInfo {
        int getVersionCode();
    }
}
