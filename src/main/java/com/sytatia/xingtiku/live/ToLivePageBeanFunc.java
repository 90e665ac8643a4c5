/*
 * Rx map step that writes a processed item list back into the page last stored by
 * ToLiveItemListFunc and emits that same object.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.shell_basic.bean.LivePageBean;

import java.util.List;

import rx.functions.Func1;

class ToLivePageBeanFunc implements Func1<List<LivePageBean.LiveItemBean>, LivePageBean> {

    final LivePresenter presenter;

    ToLivePageBeanFunc(LivePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public LivePageBean call(List<LivePageBean.LiveItemBean> liveItemBeen) {
        // The list is replaced in place, so any holder of this page object sees the new items.
        presenter.livePageBean.setList(liveItemBeen);
        return presenter.livePageBean;
    }
}
