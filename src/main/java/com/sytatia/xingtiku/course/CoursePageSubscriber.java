/*
 * Handles the course page response from CoursePresenter.loadData and switches the page between its
 * error, empty and content states. For content it also starts the playback-history lookup, so that
 * lookup only follows a non-null page.
 */
package com.sytatia.xingtiku.course;

import android.util.Log;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.shell_basic.bean.CoursePageInfo;

import rx.Subscriber;

class CoursePageSubscriber extends Subscriber<CoursePageInfo> {
    final CoursePresenter presenter;

    CoursePageSubscriber(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("CoursePresenter", "请求V3接口获取数据失败--->" + e.getLocalizedMessage());
        // A failed request logs the error message and shows the network-error state.
        presenter.getView().showViewState(StateFrameLayout.ViewState.NET_ERROR);
    }

    @Override
    public void onNext(CoursePageInfo coursePageInfo) {
        // A null page is treated as empty, and no history is loaded.
        if (coursePageInfo == null) {
            presenter.getView().showViewState(StateFrameLayout.ViewState.EMPTY);
        } else {
            presenter.getView().showViewState(StateFrameLayout.ViewState.CONTENT);
            presenter.getView().showCoursePageInfo(coursePageInfo);
            // 请求成功后加载视频播放记录
            presenter.loadLastVideoRecord(coursePageInfo);

        }
    }
}
