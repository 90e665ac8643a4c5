/*
 * Describes what a topic paging screen offers to the code driving it: position and paging, answer
 * display, the topic list and mode performer, save callbacks, and the steps for submitting answers
 * or the do-topic record and closing the page.
 */
package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import java.util.List;

public interface TopicPageView {
  float getTextScale();

  void setShowAnswer(boolean showAnswer);

  void resetAnswers();

  int getCurrentPosition();

  /**
   * May return null, so callers check the result before use.
   */
  @androidx.annotation.Nullable
  DoTopicInfo getDoTopicInfo();

  void finishDoTopic();

  void setDisplayMode(int position, int wrongStatus);

  TopicSaveCallbacks.AllSaveListener getSaveCallbacks();

  void setCurrentItem(int position, boolean smoothScroll);

  List<TopicEntity> getTopicList();

  TopicModePerformer getModePerformer();

  /**
   * type picks the serialize type for the stored answers, and content is passed through as a
   * string.
   */
  void submitAnswer(TopicAnswerSerializeType type, String content);

  void closePage();

  View getToolbar();

  boolean isNightMode();

  void showTopicAnswer(int position, TopicEntity entity, int choice);

  void setShowAnswerType(TopicModePerformer.ShowAnswerType showAnwserType);

  void submitDoTopicInfo(DoTopicInfoSerializeType serializeType, String logPath);
}
