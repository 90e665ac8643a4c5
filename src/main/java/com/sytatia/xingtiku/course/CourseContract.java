/*
 * MVP contract for the course tab: the view interface lists what the presenter may ask the
 * fragment to render, and the abstract presenter adds the two loading entry points.
 */
package com.sytatia.xingtiku.course;

import android.content.Context;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.communicate.ICourseDataManager;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.shell_basic.bean.ClassIdBean;
import com.tellenix.shell_basic.bean.CoursePageInfo;

public interface CourseContract {

    interface CourseView extends BaseView {
        void showCoursePageInfo(CoursePageInfo coursePageInfo);
        void showRecordHistory(ICourseDataManager.IVideoRecorderInfo recorderInfo);
        void showEmptyState(String errorMessage);
        /**
         * May receive null when the class could not be resolved.
         */
        void openCourseClass(ClassIdBean classIdBean);
        void showViewState(StateFrameLayout.ViewState viewState);
        void showLoading();
        void hideLoading();
    }

    /**
     * Presenters get the context and the view at construction through the base fragment presenter.
     */
    public abstract class AbsCoursePresenter extends BaseFragmentPresenter<CourseView> {
        public AbsCoursePresenter(Context context, CourseView view) {
            super(context, view);
        }
        public abstract void loadData();
        public abstract void loadVideoRecord(String chapterId, String videoId);
    }
}
