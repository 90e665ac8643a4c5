/*
 * Unpacks a pair of user info and product info and passes both to the view's showUserInfo in a
 * single call, first as the user and second as the product. Whatever each slot holds, null
 * included, is passed on unchanged.
 */
package com.sytatia.xingtiku.mine;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import androidx.core.util.Pair;

import rx.functions.Action1;

class MineUserInfoAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final MinePresenter presenter;

    MineUserInfoAction(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
        this.presenter.getView().showUserInfo(pair.first, pair.second);
    }
}
