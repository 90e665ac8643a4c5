/*
 * Rewrites each ad item's picture path in place by prepending the response's base path, so a base
 * of "img/" and a path of "a.png" become "img/a.png".
 */
package com.sytatia.xingtiku.topic;

import com.tellenix.shell_basic.bean.AdInfo;
import com.tellenix.shell_basic.bean.AdInfo.AdItem;

import rx.functions.Action1;

class AdPicPathAction implements Action1<AdInfo> {

    final TopicLibPresenter presenter;

    AdPicPathAction(TopicLibPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(AdInfo adInfo) {
        // With a null list the info is left as is; running this twice on one object would prepend
        // the base path twice.
        if (adInfo.list != null) {
            for (AdItem adItem : adInfo.list) {
                adItem.adpic = adInfo.basepath + adItem.adpic;
            }
        }
    }
}
