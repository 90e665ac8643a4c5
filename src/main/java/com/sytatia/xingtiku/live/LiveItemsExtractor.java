/*
 * Map step used by LivePageTransformer. It first updates every item of the page in place through
 * prepareItems, then emits the page's own item list, so downstream subscribers receive items that
 * are already prepared.
 */
package com.sytatia.xingtiku.live;

import com.tellenix.shell_basic.bean.LivePageBean;

import java.util.List;

import rx.functions.Func1;

class LiveItemsExtractor implements Func1<LivePageBean, List<LivePageBean.LiveItemBean>> {
    final LivePageTransformer transformer;

    LiveItemsExtractor(LivePageTransformer livePageTransformer) {
        this.transformer = livePageTransformer;
    }

    @Override
    public List<LivePageBean.LiveItemBean> call(LivePageBean livePageBean) {
        this.transformer.prepareItems(livePageBean);
        return livePageBean.getList();
    }
}
