package com.sytatia.xingtiku.course;

import h.a.a.b.l_2;
import h.a.a.c.b_2;

import java.util.Collection;

import rx.functions.Action1;

class VideoRecordChangeAction implements Action1<Collection<String>> {
    final CoursePresenter presenter;

    VideoRecordChangeAction(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Collection<String> changeVideoIds) {
        // Reloads only when this check on the changed ids holds; the ids are joined with commas
        // just for the log line.
        if (l_2.e(changeVideoIds)) {
            System.out.println("$id 视频播放记录发生了变化".replace("$id", b_2.a(changeVideoIds, ",")));
            presenter.loadData();
        }
    }
}
