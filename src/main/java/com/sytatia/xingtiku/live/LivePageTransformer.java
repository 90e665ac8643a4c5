/*
 * Turns a stream of live page responses into a stream of their item lists. call wraps the source
 * in a map with LiveItemsExtractor, which runs prepareItems on each page before returning its
 * list. Items are changed in place, so the page and the emitted list share the same item objects.
 */
package com.sytatia.xingtiku.live;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tellenix.shell_basic.bean.LivePageBean;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

import rx.Observable;

class LivePageTransformer implements Observable.Transformer<LivePageBean, List<LivePageBean.LiveItemBean>> {
    LivePageTransformer() {
    }

    @Override
    public Observable<List<LivePageBean.LiveItemBean>> call(Observable<LivePageBean> observable) {
        return observable.map(new LiveItemsExtractor(this));
    }

    // resolves item urls against the base path and attaches the matching test topic
    void prepareItems(LivePageBean livePageBean) {
        // Topics are indexed by integer id, so each item finds its topic in one lookup. A later
        // topic with the same id replaces an earlier one.
        SparseArray sparseArray = new SparseArray();
        if (CollectionUtils.isNotEmpty(livePageBean.getKslist())) {
            for (LivePageBean.LiveTestTopicBean liveTestTopicBean : livePageBean.getKslist()) {
                sparseArray.put(liveTestTopicBean.getId(), liveTestTopicBean);
            }
        }
        if (CollectionUtils.isNotEmpty(livePageBean.getList())) {
            for (LivePageBean.LiveItemBean liveItemBean : livePageBean.getList()) {
                // baseUrl is set even when the item has no url, which keeps the raw base path
                // separate from the joined urls.
                liveItemBean.baseUrl = livePageBean.getBasepath();
                if (!TextUtils.isEmpty(liveItemBean.getUrl())) {
                    // Empty urls stay empty rather than becoming the bare base path.
                    liveItemBean.setUrl(livePageBean.getBasepath() + liveItemBean.getUrl());
                }
                if (!TextUtils.isEmpty(liveItemBean.getSurl())) {
                    liveItemBean.setSurl(livePageBean.getBasepath() + liveItemBean.getSurl());
                }
                // An item whose id matches no topic gets null.
                liveItemBean.setLiveTestTopicBean((LivePageBean.LiveTestTopicBean) sparseArray.get(liveItemBean.getId()));
                String url = liveItemBean.getUrl();
                if (StringUtils.isNotBlank(url)) {
                    // The id is parsed from the already joined url. For example, a url ending in
                    // ?id=42 gives "42", and a url without an id parameter gives null.
                    liveItemBean.setRecommendEverstarPriceId(Uri.parse(url).getQueryParameter("id"));
                }
                liveItemBean.ensureTeachCastStatus(livePageBean.getClassIds());
            }
        }
    }
}
