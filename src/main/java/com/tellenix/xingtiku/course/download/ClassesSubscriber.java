/*
 * Adds each emitted class to the fragment's classes list. On completion it has the fragment
 * intersect a copy of that list, then shows the content or the empty page depending on the
 * adapter's data.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.video.model.VideoDownloadedClass;

import java.util.ArrayList;

import rx.Subscriber;

/** Shows the downloaded classes, or the empty page. */
class ClassesSubscriber extends Subscriber<VideoDownloadedClass> {
    final VideoDownloadClassFragment fragment;

    ClassesSubscriber(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(VideoDownloadedClass downloadedClass) {
        fragment.classes.add(downloadedClass);
    }

    @Override
    public void onCompleted() {
        // With no stateLayout nothing is updated, neither the intersection nor the page.
        if (fragment.stateLayout == null) return;
        fragment.makeClassesIntersection(new ArrayList<>(fragment.classes));
        if (fragment.adapter.getData().isEmpty()) {
            fragment.stateLayout.showEmptyView();
        } else {
            fragment.stateLayout.showContentView();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error shows the error page and skips the intersection.
        if (fragment.stateLayout != null) fragment.stateLayout.showErrorView();
    }
}
