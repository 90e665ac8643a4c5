/*
 * Routed entry that reads chapter and mode extras, opens the exam-mode or practice-mode topic page
 * for that chapter, and finishes at once. Only a topic_mode equal to EXAM's local id chooses exam
 * mode; any other value, including a missing extra, chooses practice.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.xingtiku.topic.modes.ExamModePerformer;
import com.tellenix.xingtiku.topic.modes.PracticeModePerformer;

/**
 * 判断用户的答题模式（测试模式、练习模式）然后进行跳转
 */
@Route(name = "做题页面入口", path = "/topic/entrance")
public class TopicModeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the mode check, otherwise all four fields still hold their
        // defaults.
        ARouter.getInstance().inject(this);

        /**根据不同模式（测试模式、练习模式）跳转到不同的界面*/
        TopicAnswerSerializeType mode = topicMode == TopicAnswerSerializeType.EXAM.getLocalId() ?
                TopicAnswerSerializeType.EXAM :
                TopicAnswerSerializeType.PRACTICE;
        if (mode == TopicAnswerSerializeType.EXAM)
            ExamModePerformer.startTopicPage(this,
                    chapterId,
                    chapterName, unitName);
        else
            PracticeModePerformer.startTopicPage(this, chapterId,
                    chapterName, unitName);
        /**关闭此界面*/
        finish();
    }

    /**
     * These fields are package-visible so the injector in the same package can assign them.
     */
    @Autowired(name = "chapter_id", desc = "章节id", required = true)
    int chapterId;

    @Autowired(name = "chapter_name", desc = "章节名称", required = true)
    String chapterName;

    @Autowired(name = "unit_name", desc = "单元名称", required = true)
    String unitName;

    @Autowired(name = "topic_mode", desc = "是否是测试模式", required = true)
    int topicMode;
}
