package com.tellenix.contract.communicate;

import rx.Observable;

/**
 * The signed-in user as the app's parts see it.
 */
public interface IUserInfoManager {

    IUserInfo getUserInfo();

    /**
     * Emits the current user on subscribe, then on every change.
     */
    Observable<IUserInfo> observeUserInfo();

    interface IUserInfo {
        boolean hasLogin();

        String getUsername();

        String getUserId();

        String getNickName();

        String getIconUrl();

        String getDeviceId();

        boolean isMale();

        /**
         * The bound phone number with its middle digits hidden, for display.
         */
        String getMineShowPhoneNum();

        /**
         * Trial accounts handed out for app review.
         */
        boolean isAuditionAccount();
    }
}
