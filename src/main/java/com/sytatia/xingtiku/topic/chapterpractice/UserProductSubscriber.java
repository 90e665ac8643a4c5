/*
 * Reacts to each user-and-product emission by asking the view to reload; the emitted pair itself
 * is never read.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserProductSubscriber implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final ChapterPracticePresenter presenter;

    UserProductSubscriber(ChapterPracticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> userProductInfo) {
        // Runs on the main thread, because the presenter observes this source on
        // AndroidSchedulers.mainThread.
        presenter.getView().reloadData();
    }
}
