/*
 * Reloads the course page when the bridge reports changed video records; an empty or null
 * collection is ignored. Before reloading it prints the changed ids joined with commas, so ids a
 * and b give a message starting "a,b".
 */
package com.sytatia.xingtiku.course;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.Collection;

import rx.functions.Action1;

class VideoRecordChangeAction implements Action1<Collection<String>> {
    final CoursePresenter presenter;

    VideoRecordChangeAction(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Collection<String> changeVideoIds) {
        if (CollectionUtils.isNotEmpty(changeVideoIds)) {
            System.out.println("$id 视频播放记录发生了变化".replace("$id", StringUtils.join(changeVideoIds, ",")));
            presenter.loadData();
        }
    }
}
