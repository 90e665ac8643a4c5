/*
 * ARouter injector that copies chapter_id, chapter_name, unit_name and topic_mode from the intent
 * into TopicModeActivity. Missing string extras leave null fields and only log an error. The int
 * fields keep their current values when absent.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicModeActivity substitute = (TopicModeActivity)target;
    // With no extra, chapterId stays at its existing value, which is 0 for a new activity.
    substitute.chapterId = substitute.getIntent().getIntExtra("chapter_id", substitute.chapterId);
    substitute.chapterName = substitute.getIntent().getStringExtra("chapter_name");
    // A missing name does not stop injection; the activity still starts with a null chapterName.
    if (null == substitute.chapterName) {
      Log.e("ARouter::", "The field 'chapterName' is null, in class '" + TopicModeActivity.class.getName() + "!");
    }
    substitute.unitName = substitute.getIntent().getStringExtra("unit_name");
    if (null == substitute.unitName) {
      Log.e("ARouter::", "The field 'unitName' is null, in class '" + TopicModeActivity.class.getName() + "!");
    }
    substitute.topicMode = substitute.getIntent().getIntExtra("topic_mode", substitute.topicMode);
  }
}
