/*
 * Reacts to a user and product info pair by reloading the banner and the daily-training state on
 * the presenter.
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import androidx.core.util.Pair;
import rx.functions.Action1;

class UserAndProductInfoAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {

    final TopicLibPresenter presenter;

    UserAndProductInfoAction(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> pair) {
        // The values in the pair are not read; its arrival only starts both loads, the banner
        // first and then daily training.
        presenter.loadBanner();
        presenter.loadDailyTraining();
    }
}
