/*
 * Defines the contract between the practice-test page and its presenter. The view shows the topic
 * tree, an empty state and the non-VIP tip, and can ask for a reload. The presenter adds one duty,
 * loadTopics.
 */
package com.sytatia.xingtiku.topic.practicetest;

import android.content.Context;

import com.tellenix.contract.mvp.BaseFragmentPresenter;
import com.tellenix.contract.mvp.BaseView;
import com.tellenix.contract.topicentity.TopicUnit;

import java.util.List;

public interface PracticeTestContract {

    interface PracticeTestView extends BaseView {

        /**
         * 展示题目目录
         *
         * @param topicUnitList 题源列表
         * @param jumpToChinese 是否展开指定大类并滚动到对应位置
         * @param groupIndex    大类列表索引
         * @param offSet        滚动位置相对大类索引的偏移
         */
        void showTopics(List<TopicUnit> topicUnitList, boolean jumpToChinese, int groupIndex, int offSet);

        void showEmptyView();

        /**
         * 控制非vip提示的隐藏与显示
         */
        void setNotVipTipHidden(boolean hidden);

        /**
         * 更新页面上的数据
         */
        void reloadData();
    }

    abstract class AbsPracticeTestPresenter extends BaseFragmentPresenter<PracticeTestView> {

        public AbsPracticeTestPresenter(Context context, PracticeTestView pageView) {
            super(context, pageView);
        }

        /**
         * Package-private, so only code in this package, such as the fragment and its receivers,
         * can start a reload.
         */
        abstract void loadTopics();
    }


}
