/*
 * Rx map step that stores the fetched page in presenter.livePageBean and passes on only its item
 * list, so that ToLivePageBeanFunc can rebuild the page later.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.shell_basic.bean.LivePageBean;

import java.util.List;

import rx.functions.Func1;

class ToLiveItemListFunc implements Func1<LivePageBean, List<LivePageBean.LiveItemBean>> {
    final LivePresenter presenter;

    ToLiveItemListFunc(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public List<LivePageBean.LiveItemBean> call(LivePageBean livePageBean) {
        // Must be stored before returning, because ToLivePageBeanFunc writes into this same
        // object.
        presenter.livePageBean = livePageBean;
        return livePageBean.getList();
    }
}
