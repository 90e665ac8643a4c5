/*
 * Three fixed display states for a paper item, each a label and a color: not started, in progress
 * and submitted. of picks one from an answer record, and onItemClick opens the daily training page
 * for the item whatever the state.
 */
package com.tellenix.xingtiku.topic.testpager.state;

import android.content.Context;
import android.graphics.Color;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.xingtiku.topic.modes.DailyTrainingTestModePerformer;
import com.tellenix.xingtiku.topic.testpager.TestPaperItemBean;

public class TestPaperItemViewState {
    public static final TestPaperItemViewState NOT_STARTED = new TestPaperItemViewState("开始答题", Color.parseColor("#1E88E5"));
    public static final TestPaperItemViewState IN_PROGRESS = new TestPaperItemViewState("继续答题", Color.parseColor("#FB8C00"));
    public static final TestPaperItemViewState SUBMITTED = new TestPaperItemViewState("查看记录", Color.parseColor("#43A047"));

    private final String label;
    private final int color;

    /**
     * Private, so the three constants are the only instances and states can be compared with ==.
     */
    private TestPaperItemViewState(String label, int color) {
        this.label = label;
        this.color = color;
    }

    /**
     * No record gives NOT_STARTED. A record counts as SUBMITTED only when isHasSubmit is true, and
     * as IN_PROGRESS otherwise.
     */
    public static TestPaperItemViewState of(DoTopicInfo doTopicInfo) {
        if (doTopicInfo == null) {
            return NOT_STARTED;
        }
        return doTopicInfo.isHasSubmit() ? SUBMITTED : IN_PROGRESS;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void onItemClick(Context context, TestPaperItemBean item) {
        DailyTrainingTestModePerformer.start(context, item);
    }
}
