/*
 * Turns the server's course reply into a stream of VideoDownloadedClass objects, one per class in
 * server order, with the numeric ids made into strings. A null reply or a null class list gives an
 * empty stream that completes at once. Every video count is left at 0.
 */
package com.tellenix.xingtiku.course.download;

import com.tellenix.bean.mycourse.MyCourseBean;
import com.tellenix.video.model.VideoDownloadedClass;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The user's classes on the server, one by one, as downloaded-class keys. */
class ClassesFlatMapper implements Func1<MyCourseBean, Observable<VideoDownloadedClass>> {
    final VideoDownloadClassFragment fragment;

    ClassesFlatMapper(VideoDownloadClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<VideoDownloadedClass> call(MyCourseBean course) {
        List<VideoDownloadedClass> classes = new ArrayList<>();
        if (course != null && course.classes != null) {
            for (MyCourseBean.ClassBean classBean : course.classes) {
                classes.add(new VideoDownloadedClass(String.valueOf(classBean.classId), classBean.className));
            }
        }
        return Observable.from(classes);
    }
}
