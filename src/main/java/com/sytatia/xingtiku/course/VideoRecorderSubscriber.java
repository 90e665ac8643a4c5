/*
 * Passes the last video record from the bridge to the view's history display. Errors and
 * completion are ignored, so a failed lookup sends nothing to the view.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.contract.communicate.ICourseDataManager;

import rx.Subscriber;

class VideoRecorderSubscriber extends Subscriber<ICourseDataManager.IVideoRecorderInfo> {
    final CoursePresenter presenter;

    VideoRecorderSubscriber(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ICourseDataManager.IVideoRecorderInfo iVideoRecorderInfo) {
        presenter.getView().showRecordHistory(iVideoRecorderInfo);
    }
}
