/*
 * Runs every write of the question page on one background looper, in the order the writes were
 * asked for. Callers' values are read on the calling thread and the write is posted as a runnable
 * to a handler created on first use. A scored answer is followed by a wrong-status check over its
 * whole question group. The result goes to TopicWrongHandler on the main looper, which passes the
 * entity on. The thread must be started before the first write.
 */
package com.tellenix.xingtiku.topic;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import java.util.List;

import core.data.db.repository.WrongTopicRepository;

/**
 * The question page's save thread: answers, progress, favourites, notes and wrong statuses are
 * written here, off the main thread, in the order they were asked for. A scored answer also
 * updates the wrong-question book; the new status is delivered on the main thread.
 */
public class TopicController extends HandlerThread implements TopicSaveCallbacks.AllSaveListener {

    public interface GroupTopicsSource {
        List<TopicEntity> getGroupTopics(int questionId);
    }

    public interface OnTopicSelectListener {
        void onTopicSelected(TopicEntity topicEntity, int indexInGroup);
    }

    public interface WrongStatusCallback {
        void onWrongStatusChanged(TopicEntity topicEntity, int status);
    }

    final TopicDataSerializer topicSaver = new TopicDataSerializer();
    WrongStatusCallback wrongStatusCallback;
    final long timeStamp;
    final TopicAnswerSerializeType answerSerializeType;
    final GroupTopicsSource groupTopicsSource;
    final OnTopicSelectListener onTopicSelectListener;
    /**
     * This handler is bound to the main looper, so wrong-status results reach the UI thread
     * although they are computed on this thread.
     */
    private final TopicWrongHandler wrongHandler = new TopicWrongHandler(this, Looper.getMainLooper());
    /**
     * Created lazily in post; getLooper needs the thread already started.
     */
    private Handler handler;

    public TopicController(Application application, long timeStamp, TopicAnswerSerializeType answerSerializeType,
                           GroupTopicsSource groupTopicsSource, OnTopicSelectListener onTopicSelectListener) {
        super("TopicController");
        this.timeStamp = timeStamp;
        this.answerSerializeType = answerSerializeType;
        this.groupTopicsSource = groupTopicsSource;
        this.onTopicSelectListener = onTopicSelectListener;
    }

    public void setSerializeId(String serializeId) {
        topicSaver.serializeId = serializeId;
    }

    /**
     * synchronized so that two callers cannot both create a handler; every post then shares one
     * queue, which keeps writes in order.
     */
    private synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        handler.post(runnable);
    }

    /**
     * Saves the entity's answer. When it can be scored, its question enters or moves on in the
     * wrong-question book: wrong when any answered part of its group is wrong.
     */
    public void saveTopicAnswer(TopicEntity entity, TopicAnswerSerializeType type, String serializeId) {
        // The answer is read now, on the caller's thread. A later edit of the entity before the
        // runnable runs does not change what gets saved.
        final String answer = entity.getUserAnswer();
        post(() -> {
            // The serialize id is set on the shared saver before the write, so this and any later
            // task that uses the saver see this id.
            topicSaver.serializeId = serializeId;
            topicSaver.saveUserAnswer(entity, type, answer);
            // Questions that cannot be scored or are still unanswered are saved but left out of
            // the wrong-question book.
            if (!entity.isEnableJudgeType() || !entity.userHasAnswer()) {
                return;
            }
            boolean wrong = false;
            List<TopicEntity> group = groupTopicsSource.getGroupTopics(entity.getQuestionId());
            // A null or empty group means the entity stands alone and is the only part checked.
            for (TopicEntity topic : group == null || group.isEmpty() ? java.util.Collections.singletonList(entity) : group) {
                // Unanswered or unscorable parts never make the group wrong. Example: parts A
                // right, B wrong, C unanswered gives false, true, false, so wrong ends as true.
                wrong |= topic.userHasAnswer() && topic.isEnableJudgeType() && !topic.isAnswerCorrect(true);
            }
            topicSaver.saveWrongStatus(entity.getQuestionId(), wrong);
            // The stored bean is read back after the write, so the entity carries the updated
            // status.
            TopicWrongBean bean = WrongTopicRepository.getWrongBean(entity.getQuestionId());
            entity.setTopicWrongInfo(bean);
            // Message what 0 with the entity as obj is handed to the main-thread handler.
            wrongHandler.obtainMessage(0, entity).sendToTarget();
        });
    }

    @Override
    public void saveDoTopicInfo(String user, String serializeId, DoTopicInfo info, DoTopicInfoSerializeType type) {
        post(new SaveDoTopicRunnable(this, user, serializeId, info, type));
    }

    @Override
    public void saveUserAnswer(TopicEntity currentItem, TopicAnswerSerializeType type, String userAnswer) {
        post(() -> topicSaver.saveUserAnswer(currentItem, type, userAnswer));
    }

    @Override
    public void saveWrongStatus(int questionId, boolean wrong) {
        post(() -> topicSaver.saveWrongStatus(questionId, wrong));
    }

    @Override
    public void saveWrongBean(TopicWrongBean bean) {
        post(() -> topicSaver.saveWrongBean(bean));
    }

    @Override
    public void saveFavoriteTopic(TopicEntity currentItem) {
        // The favourite flag is read on the caller's thread, for the same reason as the answer
        // above.
        final boolean favorite = currentItem.isMyFavorite();
        post(() -> TopicDataSerializer.saveFavorite(null, currentItem, favorite));
    }

    @Override
    public void saveFavoriteId(int favoriteId) {
        post(() -> topicSaver.saveFavoriteId(favoriteId));
    }

    @Override
    public void saveFavoriteInfo(FavoriteTopicInfo favoriteTopicInfo) {
        post(() -> topicSaver.saveFavoriteInfo(favoriteTopicInfo));
    }
}
