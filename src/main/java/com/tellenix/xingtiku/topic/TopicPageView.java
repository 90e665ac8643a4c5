package com.tellenix.xingtiku.topic;

import android.view.View;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;
import com.tellenix.enumerate.TopicAnswerSerializeType;
import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

import java.util.List;

/**
 * Operations a topic page exposes. getModePerformer and getSaveCallbacks hand out the
 * collaborators that act on the page.
 */
public interface TopicPageView {
  float getProgress();

  void setInteractive(boolean nonInteractive);

  void resetAnswers();

  int getCurrentPosition();

  @androidx.annotation.Nullable
  DoTopicInfo getDoTopicInfo();

  void finishDoTopic();

  void updateCounter(int currentPosition, int collectionSize);

  TopicSaveCallbacks.AllSaveListener getSaveCallbacks();

  void setItemChecked(int position, boolean checked);

  List<TopicEntity> getTopicList();

  TopicModePerformer getModePerformer();

  /**
   * kind picks the serialize type for the stored answers, and kstype is passed through as a
   * string.
   */
  void submitAnswer(TopicAnswerSerializeType kind, String kstype);

  void refreshPage();

  View getContentView();

  boolean isSubmitted();

  void showTopicAnswer(int position, TopicEntity entity, int exitType);

  void setShowAnswerType(TopicModePerformer.ShowAnswerType showAnwserType);

  void submitDoTopicInfo(DoTopicInfoSerializeType serializeType, String logPath);
}
