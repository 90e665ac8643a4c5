/*
 * Fills the local answer table for the current topic set only when it holds no rows yet. It counts
 * stored answers by serialize id and answer serialize type, and only when that count is zero does
 * it download answers through the view model's mode performer and insert them.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.AnswerBean;

import app.data.db.AnswerDao;
import app.data.db.AppDatabase;
import org.apache.commons.collections4.CollectionUtils;
import io.reactivex.functions.Action;

import java.util.List;

/**
 * 初始化答案，如果当前没有答案则从网络获取。
 */
class AnswerCacheTask implements Action {

    final TopicViewModel presenter;

    AnswerCacheTask(TopicViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() throws Exception {
        AnswerDao answerDao = AppDatabase.getInstance(presenter.getApplication()).answerDao();
        if (answerDao.countAnswers(presenter.modePerformer.getSerializeId(), presenter.modePerformer
                .getTopicAnswerSerializeType()) == 0) {
            List<AnswerBean> answers = presenter.modePerformer.downloadAnswer();
            // A null or empty download inserts nothing, so the count stays zero and the next run
            // downloads again.
            if (CollectionUtils.isNotEmpty(answers)) {
                answerDao.insertAnswers(answers, presenter.modePerformer.getTopicAnswerSerializeType(), presenter.modePerformer.getSerializeId(), true);
            }
        }
    }
}
