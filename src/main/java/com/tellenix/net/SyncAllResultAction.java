/*
 * Logs under the NetRequestManager tag whether the full data sync succeeded; it changes no state.
 */
package com.tellenix.net;

import com.tellenix.util.AppLogger;

import rx.functions.Action1;

class SyncAllResultAction implements Action1<Boolean> {
    @Override
    public void call(Boolean success) {
        AppLogger.log("NetRequestManager", "sync all data: " + success);
    }
}
