/*
 * Reloads news through the presenter whenever a user and product info pair arrives; the pair's
 * contents are ignored, so any emission, even a repeated one, triggers a refresh.
 */
package com.sytatia.xingtiku.news;

import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserInfoAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final NewsPresenter presenter;

    UserInfoAction(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
        presenter.refresh();
    }
}
