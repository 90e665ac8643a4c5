/*
 * Splits topic saving into small listener interfaces for answers, do-topic records, notes,
 * favourites and wrong status. AllSaveListener joins all five so one object, such as
 * TopicDataSerializer, can receive every save.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.FavoriteTopicInfo;
import com.tellenix.bean.db.TopicWrongBean;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;

public interface TopicSaveCallbacks {

  /**
   * An implementer must provide every method of the five parents. A caller that needs only one
   * kind can take the narrower type.
   */
  public interface AllSaveListener
      extends AnswerSaveListener, WrongSaveListener, TopicSavedListener, DoTopicSaveListener,
      NoteSaveListener {
  }

  public interface AnswerSaveListener {
    void saveUserAnswer(TopicEntity currentItem,
        TopicAnswerSerializeType answerSerializeType, String userAnswer);
  }

  public interface DoTopicSaveListener {
    void saveDoTopicInfo(String userId, String testId, DoTopicInfo doTopicInfo,
        DoTopicInfoSerializeType serializeType);
  }

  public interface NoteSaveListener {
    /**
     * Takes only an id, while saveFavoriteInfo takes the whole record.
     */
    void saveFavoriteId(int favoriteId);

    void saveFavoriteInfo(FavoriteTopicInfo favoriteTopicInfo);
  }

  public interface TopicSavedListener {
    /**
     * In TopicDataSerializer, the entity's own favourite flag decides whether this adds or
     * removes.
     */
    void saveFavoriteTopic(TopicEntity currentItem);
  }

  public interface WrongSaveListener {
    /**
     * 保存题目的错题状态
     *
     * @param questionId 题目id
     * @param wrong      true，为答错题目；false，为回答正确
     */
    void saveWrongStatus(int questionId, boolean wrong);

    /**
     * 保存一份错题数据
     */
    void saveWrongBean(TopicWrongBean bean);
  }
}
