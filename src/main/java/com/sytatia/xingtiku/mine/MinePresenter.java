/*
 * Feeds MineView from IAppInfoBridge streams and delivers every result on the Android main thread.
 * onViewCreated subscribes to the user/product, permission and app-version streams through the
 * base class's addSubscription, then calls loadData. loadData puts the wrong-set, collection and
 * note counts in a local SubscriptionList, and adds the unread-message count through
 * addSubscription. Only the local list is cleared in onBeforeViewDestroy.
 */
package com.sytatia.xingtiku.mine;

import android.content.Context;

import com.tellenix.contract.AppComponent;
import com.tellenix.contract.IAppStaticConfig;
import com.tellenix.contract.communicate.IAppInfoBridge;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class MinePresenter extends MineContract.AbsMinePresenter {

    @Inject
    IAppInfoBridge appInfoBridge;
    @Inject
    IAppStaticConfig appStaticConfig;

    /**
     * Holds only the three count subscriptions from loadData. clear(), unlike unsubscribe(),
     * leaves the list usable, so later loadData calls can add to it again.
     */
    final SubscriptionList subscriptions = new rx.internal.util.SubscriptionList();

    @Inject
    MinePresenter(Context context, MineContract.MineView mvpView) {
        super(context, mvpView);
    }

    @Override
    void loadData() {
        subscriptions.add(appInfoBridge.observeWrongSetCount().observeOn(AndroidSchedulers.mainThread()).subscribe(new MineWrongCountAction(this)));
        subscriptions.add(appInfoBridge.observeCollectionSetCount().observeOn(AndroidSchedulers.mainThread()).subscribe(new MineCollectionCountAction(this)));
        subscriptions.add(appInfoBridge.observeNoteSetCount().observeOn(AndroidSchedulers.mainThread()).subscribe(new MineNoteCountAction(this)));
        subscribeUnreadMsgCount();
    }

    void subscribeUnreadMsgCount() {
        addSubscription(appInfoBridge.observeUnreadMsgCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineUnreadMessageAction(this))
        );
    }

    @Override
    protected void onBeforeViewDestroy() {
        super.onBeforeViewDestroy();
        subscriptions.clear();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // User and product data is produced on the io scheduler. The other streams keep the
        // bridge's own scheduling.
        addSubscription(appInfoBridge.observeUserAndProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineUserInfoAction(this)));

        addSubscription(appInfoBridge.observeUserPermission()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MinePermissionAction(this))
        );
        // Read once here, before subscribing, and passed into MineVersionSubscriber.
        boolean hasVersion = AppComponent.obtain(getContext()).getAppUpdateComponent().hasNewVersion();
        addSubscription(appInfoBridge.observeAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MineVersionSubscriber(this, hasVersion))
        );
        loadData();
    }
}
