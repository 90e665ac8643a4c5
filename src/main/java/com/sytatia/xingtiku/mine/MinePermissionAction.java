/*
 * Applies a user permission result to the mine view. From the same emission it pushes the topic
 * VIP flag and then the private service flag, each to its own view method.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.communicate.IUserPermissionManager;

import rx.functions.Action1;

class MinePermissionAction implements Action1<IUserPermissionManager.IUserPermission> {
    final MinePresenter presenter;

    MinePermissionAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(IUserPermissionManager.IUserPermission iUserPermission) {
        this.presenter.getView().showTopicVip(iUserPermission.isTopicVip());
        this.presenter.getView().showPrivateService(iUserPermission.havePrivateService());
    }
}
