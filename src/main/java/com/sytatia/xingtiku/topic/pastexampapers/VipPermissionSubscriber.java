/*
 * Shows or hides the view's VIP tip from each emitted permission's isTopicVip value, so the tip
 * follows every update.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.communicate.IUserPermissionManager;

import rx.functions.Action1;

// 监听 VIP 权限变化
class VipPermissionSubscriber implements Action1<IUserPermissionManager.IUserPermission> {
    final PastExamPapersPresenter presenter;

    VipPermissionSubscriber(PastExamPapersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(IUserPermissionManager.IUserPermission permission) {
        presenter.getView().setVipTipVisible(permission.isTopicVip());
    }
}
