/*
 * Reloads the course page each time the bridge reports a user or product change. The pair itself
 * is ignored, because loadData reads the current user and product from the bridge.
 */
package com.sytatia.xingtiku.course;

import androidx.core.util.Pair;

import com.tellenix.contract.communicate.IProductInfoManager;
import com.tellenix.contract.communicate.IUserInfoManager;

import rx.functions.Action1;

class UserProductAction implements Action1<Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo>> {
    final CoursePresenter presenter;

    UserProductAction(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Pair<IUserInfoManager.IUserInfo, IProductInfoManager.IProductInfo> iuserInfoIProductInfoPair) {
        presenter.loadData();//信息变化后重新获取页面数据.
    }
}
