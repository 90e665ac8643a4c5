/*
 * On each subscription, emits every class the download manager lists for the signed-in user, then
 * completes. The username is read at subscribe time, so each subscription sees the current user.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.video.model.VideoDownloadedClass;
import com.tellenix.xingtiku.course.download.core.DownloadManager;

import rx.Observable;
import rx.Subscriber;

/** The classes of which the signed-in user has finished downloads. */
class ClassesSource implements Observable.OnSubscribe<VideoDownloadedClass> {
    final VideoDownloadClassFragment fragment;

    ClassesSource(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super VideoDownloadedClass> subscriber) {
        String username = fragment.appInfoBridge.getUserInfo().getUsername();
        // An empty list emits only the completion.
        for (VideoDownloadedClass downloadedClass : DownloadManager.getInstance().getDownloadedClasses(username)) {
            subscriber.onNext(downloadedClass);
        }
        subscriber.onCompleted();
    }
}
