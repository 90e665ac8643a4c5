/*
 * Asks the view to reload topic units whenever a user info and product info pair is emitted. The
 * pair's contents are ignored, so any emission triggers a reload.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import androidx.core.util.Pair;

import rx.functions.Action1;

class UserInfoProductInfoSubscriber implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final PastExamPapersPresenter presenter;

    UserInfoProductInfoSubscriber(PastExamPapersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> unused) {
        presenter.getView().reloadTopicUnits();
    }
}
