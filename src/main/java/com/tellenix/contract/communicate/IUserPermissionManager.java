package com.tellenix.contract.communicate;

import rx.Observable;

/**
 * What the signed-in user has paid for.
 */
public interface IUserPermissionManager {

    IUserPermission getUserPermission();

    /**
     * Emits the current permission on subscribe, then on every change.
     */
    Observable<IUserPermission> observeUserPermission();

    interface IUserPermission {
        boolean isTopicVip();

        boolean havePrivateService();
    }
}
