package com.tellenix.contract;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import rx.Single;

/**
 * Sharing to social apps, and the unlock-by-share records kept for it. Provided through ARouter.
 */
public interface IShareComponent extends IProvider {

    void share(Context context, String key, String title, String desc, String url, String imageUrl,
               String platform);

    /**
     * The callback hears the outcome of the share started under the same key.
     */
    void registerCallback(String key, ShareCallback callback);

    void unRegisterCallback(Context context, String key);

    String getShareChapterUrl(String extsurl);

    /**
     * Tells the server that the user shared the unit; emits whether it was recorded.
     */
    Single<Boolean> uploadShareRecord(Context context, String unitId, String username, String productType);

    void plusShareCount(Context context, String username, String productType, String unitId);

    boolean getFollowGongzhongHaoRecord(Context context, String username);

    void saveFollowGongzhongHaoRecord(Context context, String username);

    interface ShareCallback {
        void onCancel();

        void onComplete();

        void onError();
    }
}
