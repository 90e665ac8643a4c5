/*
 * Rx callback that ignores the user and product pair it receives and tells the practice test view
 * to reload, so any emitted user or product change triggers a full refresh.
 */
package com.sytatia.xingtiku.topic.practicetest;

import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserProductInfoAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final PracticeTestPresenter presenter;

    UserProductInfoAction(PracticeTestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
        this.presenter.getView().reloadData();
    }
}
