package com.tellenix.contract.communicate;

import androidx.core.util.Pair;

import rx.Observable;

/**
 * One bridge to everything the app knows about the user, the product and their state. Every
 * observe method that stands for a state emits its current value on subscribe.
 */
public interface IAppInfoBridge extends IUserInfoManager, IProductInfoManager, IUserPermissionManager,
        IOrderManager, IAppVersionManager, ICourseDataManager {

    Observable<Pair<IUserInfo, IProductInfo>> observeUserAndProduct();

    Observable<Integer> observeUnreadMsgCount();

    Observable<Integer> observeWrongSetCount();

    Observable<Integer> observeCollectionSetCount();

    Observable<Integer> observeNoteSetCount();
}
