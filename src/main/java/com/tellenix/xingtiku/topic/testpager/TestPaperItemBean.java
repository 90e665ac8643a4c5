/*
 * Fields shared by daily and history paper items, plus a transient cached answer record.
 * getViewState maps the item's record to a display state. It prefers the cached record and
 * otherwise queries the database for the current user's DAILY_TRAINING record by testId.
 */
package com.tellenix.xingtiku.topic.testpager;

import android.content.Context;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;
import com.tellenix.xingtiku.topic.testpager.state.TestPaperItemViewState;

import java.io.Serializable;

import app.data.db.AppDatabase;

public class TestPaperItemBean implements Serializable {
    private String testId;
    private String testName;
    private long beginTime;
    private int duration;
    private int numbers;
    private int total;
    /**
     * Being transient keeps the record out of Java serialization and Gson output;
     * DailyPaperPageAction fills it for each loaded page.
     */
    public transient DoTopicInfo doTopicInfo;

    public String getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /** Minutes. */
    public int getDuration() {
        return duration;
    }

    public int getNumbers() {
        return numbers;
    }

    public int getTotal() {
        return total;
    }

    public TestPaperItemViewState getViewState(Context context) {
        // With no cached record, every call runs one database query; when no record exists,
        // TestPaperItemViewState.of gives NOT_STARTED.
        DoTopicInfo info = doTopicInfo != null ? doTopicInfo : AppDatabase.getInstance(context).doTopicInfoDao()
                .getDoTopicInfo(UserInfoManager.getInstance().getUsername(), DoTopicInfoSerializeType.DAILY_TRAINING, testId);
        return TestPaperItemViewState.of(info);
    }
}
