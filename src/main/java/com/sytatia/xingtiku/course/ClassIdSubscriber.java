/*
 * Receives the class-id lookup started by CoursePresenter.loadVideoRecord and clears the loading
 * indicator in every outcome. It then asks the view to open the course class, tagging the result
 * with the chapter id the lookup was made for.
 */
package com.sytatia.xingtiku.course;

import com.tellenix.shell_basic.bean.ClassIdBean;
import com.tellenix.util.AppLogger;

import rx.Subscriber;

class ClassIdSubscriber extends Subscriber<ClassIdBean> {
    final CoursePresenter presenter;
    final String chapterId;

    ClassIdSubscriber(CoursePresenter presenter, String chapterId) {
        this.presenter = presenter;
        this.chapterId = chapterId;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().hideLoading();
        AppLogger.logError("获取classId失败-->", e);
        // On failure the view still gets openCourseClass, with null as its argument.
        presenter.getView().openCourseClass(null);
    }

    @Override
    public void onNext(ClassIdBean classIdBean) {
        presenter.getView().hideLoading();
        // Only a non-null bean whose code is "200" opens the class; any other code just hides
        // loading.
        if ((classIdBean != null) && classIdBean.code.equals("200")) {
            classIdBean.classes.chapterId = chapterId;
            presenter.getView().openCourseClass(classIdBean);
        }

    }
}
