/*
 * Receives app version info and shows the update badge when the reported version code is higher
 * than the configured apk version code, or whenever force was set at construction. Completion does
 * nothing.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.communicate.IAppVersionManager;
import com.tellenix.contract.rxjava1.ESSubscriber;

class MineVersionSubscriber extends ESSubscriber<IAppVersionManager.IAppVersionInfo> {
    final boolean force;
    final MinePresenter presenter;

    MineVersionSubscriber(MinePresenter minePresenter, boolean force) {
        this.presenter = minePresenter;
        this.force = force;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(IAppVersionManager.IAppVersionInfo iAppVersionInfo) {
        // A null emission leaves the badge as it is. For example, 12 against a configured 10 shows
        // the badge, while 10 against 10 hides it unless force is true.
        if (iAppVersionInfo != null) {
            this.presenter.getView().showUpdateBadge(iAppVersionInfo.getVersionCode() > this.presenter.appStaticConfig.getApkVersionCode() || this.force);
        }
    }
}
