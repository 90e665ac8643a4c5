package com.tellenix.xingtiku.course.download;

import com.tellenix.video.model.VideoDownloadedClass;

import rx.Subscriber;

/** Collects the user's classes from the server, then lists the downloaded ones; without them all are listed. */
class ClassesQuerySubscriber extends Subscriber<VideoDownloadedClass> {
    final VideoDownloadClassFragment fragment;

    ClassesQuerySubscriber(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(VideoDownloadedClass downloadedClass) {
        fragment.selectedClasses.add(downloadedClass);
    }

    @Override
    public void onCompleted() {
        fragment.reloadClasses();
    }

    @Override
    public void onError(Throwable e) {
        fragment.selectedClasses.clear();
        fragment.reloadClasses();
    }
}
