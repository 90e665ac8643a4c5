/*
 * Shows the collection count on the mine view and reads the login state at each emission. When the
 * user is logged out it shows 0, and a null count while logged in also becomes 0.
 */
package com.sytatia.xingtiku.mine;

import org.apache.commons.lang3.ObjectUtils;

import rx.functions.Action1;

class MineCollectionCountAction implements Action1<Integer> {
    final MinePresenter presenter;

    MineCollectionCountAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(Integer num) {
        this.presenter.getView().showCollectionCount(ObjectUtils.defaultIfNull(this.presenter.appInfoBridge.getUserInfo().hasLogin() ? num : Integer.valueOf(0), 0).intValue());
    }
}
