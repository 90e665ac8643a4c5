/*
 * Pairs the chapter-practice view with its presenter base class. The presenter loads units and
 * hands them to showTopics, and the view can ask for a new load through reloadData.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.Context;

import com.oblelio.views.StateFrameLayout;
import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.contract.topicentity.TopicUnit;

import java.util.List;

public interface ChapterPracticeContract {

    interface IChapterPracticeView extends BaseView {

        /**
         * When flag is true, the fragment expands groupPosition and scrolls to groupPosition plus
         * position.
         */
        void showTopics(List<TopicUnit> topicUnits, boolean flag, int groupPosition, int position);

        void showState(StateFrameLayout.ViewState viewState);

        void reloadData();
    }

    abstract class AbsChapterPracticePresenter extends BaseFragmentPresenter<IChapterPracticeView> {

        public AbsChapterPracticePresenter(Context context, IChapterPracticeView view) {
            super(context, view);
        }

        abstract void loadData();
    }

}
