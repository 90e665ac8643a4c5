/*
 * Handler on the given looper. For a message whose what is 0, it reads the TopicEntity in obj and
 * reports that topic's current wrong status to the controller's wrongStatusCallback. Other what
 * values do nothing.
 */
package com.tellenix.xingtiku.topic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tellenix.bean.TopicEntity;
import com.tellenix.bean.db.TopicWrongBean;

class TopicWrongHandler extends Handler {
  final TopicController controller;

  TopicWrongHandler(TopicController controller, Looper looper) {
    super(looper);
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      case 0:
        TopicEntity currentItem = (TopicEntity) message.obj;
        TopicWrongBean wrongBean = currentItem.getTopicWrongInfo();
        // Skips when no callback is set or the topic has no wrong info, so senders need not check
        // either.
        if (controller.wrongStatusCallback != null && wrongBean != null) {
          controller.wrongStatusCallback.onWrongStatusChanged(currentItem,
              wrongBean.getCurrentTopicWrongStatus());
        }
        break;
    }
  }
}
