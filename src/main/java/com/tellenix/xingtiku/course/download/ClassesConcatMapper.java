/*
 * Maps each class either to itself, with its video count set, or to an empty observable that drops
 * it from the stream. The count covers the finished downloads the download manager lists for the
 * signed-in user and this class, checked against the files on disk.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.video.model.VideoDownloadInfo;
import com.tellenix.video.model.VideoDownloadedClass;
import com.tellenix.video.util.VideoUtil;
import com.tellenix.xingtiku.course.download.core.DownloadManager;

import rx.Observable;
import rx.functions.Func1;

/** Counts the class's downloads whose files are still there; a class without any is left out. */
class ClassesConcatMapper implements Func1<VideoDownloadedClass, Observable<VideoDownloadedClass>> {
    final VideoDownloadClassFragment fragment;

    ClassesConcatMapper(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<VideoDownloadedClass> call(VideoDownloadedClass downloadedClass) {
        int count = 0;
        String username = fragment.appInfoBridge.getUserInfo().getUsername();
        // Records whose file is missing or empty are not counted, so a class with 3 finished
        // records but only 1 file left shows 1.
        for (VideoDownloadInfo info : DownloadManager.getInstance().getFinished(username, downloadedClass.getClassId())) {
            if (VideoUtil.videoFileExists(VideoUtil.getVideoFileById(info.getVideoId()))) {
                count++;
            }
        }
        // The count is written into the passed object even when the class is then dropped.
        downloadedClass.setVideoCount(count);
        return count == 0 ? Observable.<VideoDownloadedClass>empty() : Observable.just(downloadedClass);
    }
}
