/*
 * Runs with the server's submit response, and only a response with code 1 changes anything. It
 * recounts the page's record from the given questions, marks it submitted and stores it in the
 * local database under the current user's name, the performer's test id and the daily-training
 * type.
 */
package com.tellenix.xingtiku.topic.modes;

import com.tellenix.bean.SubmitDailyTrainResponse;
import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.global.UserInfoManager;

import java.util.List;

import app.data.db.AppDatabase;
import rx.functions.Action1;

/** Once the server took the answers, the test's record is kept as handed in, with its counts. */
class SaveSubmittedAnswersAction implements Action1<SubmitDailyTrainResponse> {
    final DailyTrainingTestModePerformer performer;
    final List<TopicEntity> questions;

    SaveSubmittedAnswersAction(DailyTrainingTestModePerformer performer, List<TopicEntity> questions) {
        this.performer = performer;
        this.questions = questions;
    }

    @Override
    public void call(SubmitDailyTrainResponse response) {
        // A null or unsuccessful response leaves the record untouched, so it is not kept as handed
        // in.
        if (response == null || response.getCode() != 1) {
            return;
        }
        DoTopicInfo info = performer.topicPageHost.getDoTopicInfo();
        info.calcTopicCountInfo(questions);
        info.setHasSubmit(true);
        AppDatabase.getInstance(performer.getContext()).doTopicInfoDao().saveDoTopicInfo(
                UserInfoManager.getInstance(performer.getContext()).getUserInfo().getUsername(),
                performer.testId, DoTopicInfoSerializeType.DAILY_TRAINING, info);
    }
}
