/*
 * Implements every save callback by writing to the favourite, wrong-topic, answer or do-topic
 * store. It counts the saves of each kind so callers can read the totals afterwards.
 * saveUserAnswer passes serializeId to the answer DAO, so serializeId needs to be set before
 * answers are saved.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;

import app.data.db.AppDatabase;
import app.data.db.FavoriteRepository;
import core.data.db.repository.WrongTopicRepository;

public class TopicDataSerializer implements TopicSaveCallbacks.AllSaveListener {
  public static final String TAG = "TopicDataSerializer";
  private int wrongCount;
  private int answerCount;
  private int favoriteCount;
  private int noteCount;
  /** The chapter, test or set whose answers are saved; set by TopicController. */
  String serializeId;

  /**
   * Adds a favourite built from the question id and main item when checked; otherwise removes the
   * favourite for that question id.
   */
  static void saveFavorite(@androidx.annotation.Nullable Context context, TopicEntity item, boolean checked) {
    if (checked) {
      FavoriteTopicInfo info = new FavoriteTopicInfo();
      info.setTestID(item.getQuestionId());
      info.setMainitem(item.getMainTestItem());

      FavoriteRepository.addFavorite(null, info, true);
    } else {
      FavoriteRepository.removeFavorite(null, item.getQuestionId());
    }
  }

  private void incrementAnswerCount() {
    ++answerCount;
  }

  private void incrementFavoriteCount() {
    ++favoriteCount;
  }

  private void incrementNoteCount() {
    ++noteCount;
  }

  private void incrementWrongCount() {
    ++wrongCount;
  }

  public int getAnswerCount() {
    return answerCount;
  }

  @Override
  public void saveFavoriteId(int favoriteId) {
    FavoriteRepository.saveNoteById(null, favoriteId, true);
    incrementNoteCount();
  }

  @Override
  public void saveWrongStatus(int questionId, boolean wrong) {
    WrongTopicRepository.saveWrongStatus(String.valueOf(questionId), wrong);
    incrementWrongCount();
  }

  @Override
  public void saveFavoriteTopic(TopicEntity currentItem) {
    saveFavorite(null, currentItem,
        currentItem.isMyFavorite());
    incrementFavoriteCount();
  }

  @Override
  public void saveUserAnswer(TopicEntity currentItem,
      TopicAnswerSerializeType answerSerializeType, String userAnswer) {
    AppDatabase.getInstance().answerDao().saveUserAnswer(serializeId, answerSerializeType, currentItem,
        userAnswer);
    incrementAnswerCount();
  }

  @Override
  public void saveFavoriteInfo(FavoriteTopicInfo info) {
    // Counts toward noteCount, the same counter as saveFavoriteId.
    FavoriteRepository.saveNoteInfo(null, info);
    incrementNoteCount();
  }

  @Override
  public void saveWrongBean(TopicWrongBean bean) {
    // Shares wrongCount with saveWrongStatus, so that counter mixes status saves and full bean
    // saves.
    WrongTopicRepository.saveWrongBean(bean);
    incrementWrongCount();
  }

  @Override public void saveDoTopicInfo(String userId, String testId, DoTopicInfo doTopicInfo,
      DoTopicInfoSerializeType serializeType) {
    // Sets the end time on the caller's own DoTopicInfo before saving. Unlike the other saves,
    // this one is not counted.
    doTopicInfo.setEndTime(System.currentTimeMillis());
    AppDatabase.getInstance().getDoTopicInfoDao()
        .saveDoTopicInfo(userId, testId, serializeType, doTopicInfo);
  }

  public int getFavoriteCount() {
    return favoriteCount;
  }

  public int getNoteCount() {
    return noteCount;
  }

  public int getWrongCount() {
    return wrongCount;
  }
}
