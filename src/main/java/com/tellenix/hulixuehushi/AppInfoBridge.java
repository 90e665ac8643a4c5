/*
 * Bridges the account store, the product store, the player's record store and the server to the
 * app's parts through Rx streams. Account changes arrive through the store's listener callbacks
 * and become fresh user and permission snapshots. Product changes go through changeProduct, and
 * version checks feed the version stream through AppVersionChecker. A local payment broadcast
 * turns the pending order set by startOrder into an order event. The unread count is fetched again
 * whenever the combined user and product stream moves, and the set counts come from UserCounts.
 */
package com.tellenix.hulixuehushi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tellenix.contract.communicate.IAppInfoBridge;
import com.tellenix.global.GlobalConfig;
import com.tellenix.global.UserInfo;
import com.tellenix.global.UserInfoManager;
import com.tellenix.util.NetUtil;

import java.util.Collection;

import oblelio.android.cvplayer.VideoRecordStore;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The app's state for its parts, read from the account store and the product store. Each state
 * stream holds its current value, so a new subscriber gets it at once.
 */
class AppInfoBridge implements IAppInfoBridge, UserInfoManager.UserInfoListener, UserInfoManager.LoginStateListener {
    static final String UNREAD_URL = "https://www.exam-app.example/app/unreadCount.do";

    private final Context context;
    private final UserInfoManager userInfoManager;
    private final GlobalConfig globalConfig;
    /**
     * These behavior subjects are seeded in the constructor, so getValue() has a value from the
     * start and each new subscriber first receives the current one.
     */
    private final BehaviorSubject<IUserInfo> userSubject;
    private final BehaviorSubject<IProductInfo> productSubject;
    private final BehaviorSubject<IUserPermission> permissionSubject;
    private final BehaviorSubject<IAppVersionInfo> versionSubject;
    /**
     * An order event reaches only the subscribers present when it fires; later subscribers never
     * see it.
     */
    private final PublishSubject<IOrderInfo> orderSubject = PublishSubject.create();
    /**
     * The order waiting for payment, set by startOrder and cleared once announced; only one is
     * held, so a second startOrder replaces the first.
     */
    private IOrderInfo startedOrder;
    private final UserCounts userCounts;
    private final AppVersionChecker versionChecker;

    AppInfoBridge(Context context, UserInfoManager userInfoManager, GlobalConfig globalConfig, int installedVersion) {
        this.context = context.getApplicationContext();
        this.userInfoManager = userInfoManager;
        this.globalConfig = globalConfig;
        // Seeded before the listeners are registered below, because the listener callbacks push
        // into these subjects.
        userSubject = BehaviorSubject.create(readUser());
        productSubject = BehaviorSubject.create(globalConfig.getProductInfo());
        permissionSubject = BehaviorSubject.create(readPermission());
        // The installed code counts as the latest until a check replaces it; the lambda stands for
        // a version info that carries only that code.
        versionSubject = BehaviorSubject.create(() -> installedVersion);
        userCounts = new UserCounts(context);
        versionChecker = new AppVersionChecker(versionSubject);
        userInfoManager.addListener(this);
        userInfoManager.addLoginStateListener(this);
        // The receiver stays registered for as long as this bridge exists. A pay code of 0 with an
        // order pending announces that order once, and clearing startedOrder stops a repeated
        // broadcast from announcing it again. Any other code leaves the order pending.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("wechat_paycode", -1) == 0 && startedOrder != null) {
                    notifyOrder(startedOrder);
                    startedOrder = null;
                }
            }
        }, new IntentFilter("android.intent.action.WXPAY"));
    }

    /**
     * Each call builds a new snapshot, so the subject emits a new object on every change even when
     * the fields are the same.
     */
    private IUserInfo readUser() {
        return new User(userInfoManager.getUserInfo(), userInfoManager.getDeviceId());
    }

    private IUserPermission readPermission() {
        return new Permission(userInfoManager.isVip(), userInfoManager.getUserInfo().isPrivateService());
    }

    @Override
    public void onUserInfoChange(UserInfoManager manager) {
        // Both snapshots are read again, because a login, a logout or a profile edit can change
        // either one.
        userSubject.onNext(readUser());
        permissionSubject.onNext(readPermission());
    }

    /**
     * Login and logout are handled like any other account change: both snapshots are rebuilt from
     * the store.
     */
    @Override
    public void onLogin(UserInfoManager manager, boolean isLogin) {
        onUserInfoChange(manager);
    }

    @Override
    public void onLogout(int code) {
        onUserInfoChange(userInfoManager);
    }

    @Override
    public IUserInfo getUserInfo() {
        return userSubject.getValue();
    }

    @Override
    public Observable<IUserInfo> observeUserInfo() {
        return userSubject;
    }

    @Override
    public IProductInfo getProductInfo() {
        return productSubject.getValue();
    }

    @Override
    public Observable<IProductInfo> observeProductChange() {
        return productSubject;
    }

    @Override
    public Single<Boolean> changeProduct(Context context, String productType, String productName) {
        // Nothing changes until the Single is subscribed. The store is switched and the new
        // product pushed on the subscriber's thread, and a failure in the store reaches onError
        // instead of true.
        return Single.fromCallable(() -> {
            globalConfig.changeProduct(productType, productName);
            productSubject.onNext(globalConfig.getProductInfo());
            return true;
        });
    }

    @Override
    public Observable<Pair<IUserInfo, IProductInfo>> observeUserAndProduct() {
        // Emits as soon as it is subscribed, since both subjects hold values, and then again after
        // each change on either side.
        return Observable.combineLatest(userSubject, productSubject, Pair::create);
    }

    @Override
    public IUserPermission getUserPermission() {
        return permissionSubject.getValue();
    }

    @Override
    public Observable<IUserPermission> observeUserPermission() {
        return permissionSubject;
    }

    @Override
    public Observable<IOrderInfo> observeOrderInfo() {
        return orderSubject;
    }

    /**
     * An order was paid.
     */
    void notifyOrder(IOrderInfo orderInfo) {
        orderSubject.onNext(orderInfo);
    }

    /**
     * The order the app opened to be paid; announced when WeChat reports its payment succeeded.
     */
    void startOrder(int orderType, String extra) {
        startedOrder = new Order(orderType, extra);
    }

    @Override
    public Observable<IAppVersionInfo> observeAppVersion() {
        return versionSubject;
    }

    int getLatestVersionCode() {
        // The installed code until a check succeeds, then the code from the newest reply.
        return versionSubject.getValue().getVersionCode();
    }

    @Override
    public void checkAppVersion(Context context) {
        // Checks against the current product's type. The answer arrives later on the version
        // stream, and a failed check leaves that stream unchanged.
        versionChecker.check(getProductInfo().getProductType());
    }

    /**
     * The video the player saved last; nothing when no video was watched.
     */
    @Override
    public Observable<IVideoRecorderInfo> queryLastVideoRecordInfo() {
        // The store is read off the main thread; a null record is filtered out, so the stream
        // completes without emitting.
        return Observable.fromCallable(() -> VideoRecordStore.lastRecord(context))
                .filter(record -> record != null)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Collection<String>> obVideoRecorderUnitChange() {
        return VideoRecordStore.changes();
    }

    /**
     * The server's count of the user's unread messages, asked again on each user or product change.
     */
    @Override
    public Observable<Integer> observeUnreadMsgCount() {
        // switchMap drops a request that is still running when the user or product changes, so
        // only the answer for the newest pair is emitted.
        return observeUserAndProduct().switchMap(userAndProduct ->
                Observable.fromCallable(() -> unreadCount(userAndProduct.first, userAndProduct.second))
                        .subscribeOn(Schedulers.io()));
    }

    /**
     * 0 when logged out or when the server cannot tell.
     */
    private static int unreadCount(IUserInfo user, IProductInfo product) {
        // A logged-out user costs no request.
        if (!user.hasLogin()) {
            return 0;
        }
        String url = Uri.parse(UNREAD_URL).buildUpon()
                .appendQueryParameter("productType", product.getProductType())
                .appendQueryParameter("username", user.getUsername())
                .build().toString();
        String json = NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, url);
        try {
            // A null reply counts as 0, and malformed JSON is caught below and also gives 0.
            UnreadCount answer = json == null ? null : new Gson().fromJson(json, UnreadCount.class);
            // Gson returns null for an empty body and leaves count at 0 when the field is missing,
            // e.g. {} gives 0.
            return answer == null ? 0 : answer.count;
        } catch (JsonParseException e) {
            return 0;
        }
    }

    /**
     * The server's answer: {"count": 3}.
     */
    static final class UnreadCount {
        int count;
    }

    @Override
    public Observable<Integer> observeWrongSetCount() {
        return userCounts.wrongCount();
    }

    @Override
    public Observable<Integer> observeCollectionSetCount() {
        return userCounts.collectionCount();
    }

    @Override
    public Observable<Integer> observeNoteSetCount() {
        return userCounts.noteCount();
    }

    /**
     * A snapshot of the signed-in account.
     */
    static final class User implements IUserInfo {
        private final UserInfo info;
        private final String deviceId;

        User(UserInfo info, String deviceId) {
            this.info = info;
            this.deviceId = deviceId;
        }

        @Override
        public boolean hasLogin() {
            // Login is judged only by a non-empty username, so null and "" both mean logged out.
            return !TextUtils.isEmpty(info.getUsername());
        }

        @Override
        public String getUsername() {
            return info.getUsername();
        }

        @Override
        public String getUserId() {
            return info.getId();
        }

        @Override
        public String getNickName() {
            // Falls back to the username when no display name is set, e.g. name "" and username
            // "u1" gives "u1".
            return TextUtils.isEmpty(info.getName()) ? info.getUsername() : info.getName();
        }

        @Override
        public String getIconUrl() {
            return info.getImg();
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public boolean isMale() {
            return UserInfoManager.Gender.getGener(info.getGender()) == UserInfoManager.Gender.MALE;
        }

        /**
         * "13812345678" shows as "138****5678"; an account without a phone shows nothing.
         */
        @Override
        public String getMineShowPhoneNum() {
            String phone = info.getBindPhoneNumber();
            // A number shorter than 7 characters is returned unmasked, e.g. "12345" stays "12345",
            // and null becomes "".
            if (phone == null || phone.length() < 7) {
                return phone == null ? "" : phone;
            }
            // Keeps the first 3 and the last 4 characters, so an 11-digit number has its middle 4
            // replaced.
            return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }

        @Override
        public boolean isAuditionAccount() {
            return info.isAudition();
        }
    }

    /**
     * Holds the order from startOrder until the payment broadcast, then is passed unchanged to
     * order subscribers.
     */
    static final class Order implements IOrderInfo {
        private final int orderType;
        private final String extra;

        Order(int orderType, String extra) {
            this.orderType = orderType;
            this.extra = extra;
        }

        @Override
        public int getOrderType() {
            return orderType;
        }

        @Override
        public String getExtra() {
            return extra;
        }
    }

    /**
     * A fixed snapshot that is rebuilt on every account change rather than updated.
     */
    static final class Permission implements IUserPermission {
        private final boolean topicVip;
        private final boolean privateService;

        Permission(boolean topicVip, boolean privateService) {
            this.topicVip = topicVip;
            this.privateService = privateService;
        }

        @Override
        public boolean isTopicVip() {
            return topicVip;
        }

        @Override
        public boolean havePrivateService() {
            return privateService;
        }
    }
}
