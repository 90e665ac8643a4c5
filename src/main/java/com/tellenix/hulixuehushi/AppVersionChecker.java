/*
 * Fetches the newest version for a product type on an io thread, parses it into a VersionInfo and
 * pushes it into the target observer. The bridge passes its version subject as that target. Each
 * check stands alone and nothing is cached. An empty reply is dropped and any error is swallowed,
 * so the target keeps its previous value.
 */
package com.tellenix.hulixuehushi;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellenix.contract.communicate.IAppVersionManager;
import com.tellenix.util.NetUtil;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the newest version of the apk and passes it on.
 */
class AppVersionChecker {
    static final String VERSION_URL = "https://www.exam-app.example/app/version.do?productType=";

    private final Observer<IAppVersionManager.IAppVersionInfo> target;

    AppVersionChecker(Observer<IAppVersionManager.IAppVersionInfo> target) {
        this.target = target;
    }

    void check(String productType) {
        Observable.fromCallable(() -> NetUtil.getInstance().request(NetUtil.CacheType.NetOnly, VERSION_URL + productType))
                .subscribeOn(Schedulers.io())
                .filter(json -> !TextUtils.isEmpty(json))
                .map(json -> (IAppVersionManager.IAppVersionInfo) new Gson().fromJson(json, VersionInfo.class))
                .subscribe(target::onNext, error -> { });
    }

    /**
     * The server's answer: {"versionCode": 12, "versionName": "2.3.0", "url": "..."}.
     */
    static final class VersionInfo implements IAppVersionManager.IAppVersionInfo {
        /**
         * Gson fills only this field; other fields in the reply are ignored, and a missing code
         * reads as 0.
         */
        int versionCode;

        @Override
        public int getVersionCode() {
            return versionCode;
        }
    }
}
