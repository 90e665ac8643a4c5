package com.tellenix.xingtiku.topic;

import core.data.db.constant.wrong.WrongStatusDef;

public interface TopicDisplayCallback {
  /**
   * 设置字体缩放比
   *
   * @param scale 字体缩放比
   */
  void setTextScale(float scale);

  /**
   * 是否显示答案
   */
  void setShowAnswer(boolean showAnswer);

  /**
   * wrongStatus must be one of the WrongStatusDef constants.
   */
  void setDisplayMode(@WrongStatusDef int wrongStatus);

  /**
   * 屏幕显示开关
   *
   * @param enabled {@code true} 打开屏幕显示，{@code false} 关闭屏幕显示。
   */
  @Deprecated
  void setDisplayEnabled(boolean enabled);
}
