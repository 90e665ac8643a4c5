/*
 * Holds the arguments of one do-topic save and passes them unchanged to the controller's
 * topicSaver when run, so the save can be posted elsewhere. The DoTopicInfo is held by reference,
 * so changes made to it before run are part of what is saved.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.bean.topicInfo.DoTopicInfo;
import com.tellenix.enumerate.DoTopicInfoSerializeType;

class SaveDoTopicRunnable implements Runnable {

  final TopicController controller;

  final String userId;

  final String testId;

  final DoTopicInfo doTopicInfo;

  final DoTopicInfoSerializeType serializeType;

  SaveDoTopicRunnable(TopicController controller, String userId, String testId, DoTopicInfo doTopicInfo,
      DoTopicInfoSerializeType serializeType) {
    this.controller = controller;
    this.userId = userId;
    this.testId = testId;
    this.doTopicInfo = doTopicInfo;
    this.serializeType = serializeType;
  }

  @Override
  public void run() {
    controller.topicSaver.saveDoTopicInfo(userId, testId, doTopicInfo, serializeType);
  }
}
