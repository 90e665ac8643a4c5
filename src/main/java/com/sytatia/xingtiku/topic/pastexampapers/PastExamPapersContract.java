/*
 * Declares the view and presenter halves of the past-exam-papers screen. The presenter produces
 * topic units and permission state, and the view renders them or asks the presenter to reload.
 */
package com.sytatia.xingtiku.topic.pastexampapers;

import android.content.Context;

import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.contract.topicentity.TopicUnit;

import java.util.List;

public interface PastExamPapersContract {

    interface PastExamPapersView extends BaseView {
        /**
         * unitIndex and testIndex locate the test marked as the last one worked on. They are
         * meaningful only when showLastRecord is true.
         */
        void showTopicUnits(List<TopicUnit> topicUnits, boolean showLastRecord, int unitIndex, int testIndex);

        void setVipTipVisible(boolean isVisible);

        void reloadTopicUnits();
    }

    /**
     * Binds a context and a PastExamPapersView through BaseFragmentPresenter's constructor.
     * Subclasses must supply the package-private loadTopicUnits.
     */
    abstract class AbsPastExamPapersPresenter extends BaseFragmentPresenter<PastExamPapersView> {
        public AbsPastExamPapersPresenter(Context context, PastExamPapersView bindingView) {
            super(context, bindingView);
        }
        /**
         * 加载题目单元
         */
        abstract void loadTopicUnits();
    }

}
