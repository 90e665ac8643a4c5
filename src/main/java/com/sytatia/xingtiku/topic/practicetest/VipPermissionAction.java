/*
 * Rx callback that passes the permission's isTopicVip result straight to the view, which hides the
 * not-VIP tip for topic VIP users and shows it otherwise.
 */
package com.sytatia.xingtiku.topic.practicetest;

import com.tellenix.contract.communicate.IUserPermissionManager;

import rx.functions.Action1;

class VipPermissionAction implements Action1<IUserPermissionManager.IUserPermission> {
    final PracticeTestPresenter presenter;

    VipPermissionAction(PracticeTestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(IUserPermissionManager.IUserPermission permission) {
        this.presenter.getView().setNotVipTipHidden(permission.isTopicVip());
    }
}
