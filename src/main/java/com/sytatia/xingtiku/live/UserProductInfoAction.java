/*
 * Reacts to a combined user and product info update by reloading the live list. The pair's
 * contents are never read, so every emission triggers a reload, repeats included.
 */
package com.sytatia.xingtiku.live;

import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserProductInfoAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {

    final LivePresenter presenter;
    UserProductInfoAction(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> userProductInfo) {
        presenter.loadLiveList();
    }
}
