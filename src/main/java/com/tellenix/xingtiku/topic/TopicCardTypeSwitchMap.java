/*
 * Maps each TopicCardType constant, by ordinal, to a fixed case number from 1 to 4. A switch over
 * the enum can then rely on these numbers even if the enum's declaration order changes.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.xingtiku.topic.modes.TopicModePerformer;

class TopicCardTypeSwitchMap {
  /**
   * The array is sized to the enum's current constant count. Any ordinal with no entry below stays
   * 0.
   */
  static final int[] $SwitchMap$com$tellenix$xingtiku$topic$modes$TopicModePerformer$TopicCardType = new int[TopicModePerformer.TopicCardType.values().length];

  static {
    // Each assignment is wrapped separately. If a constant does not exist at run time,
    // NoSuchFieldError is swallowed and only that entry is left at 0.
    try {
      $SwitchMap$com$tellenix$xingtiku$topic$modes$TopicModePerformer$TopicCardType[TopicModePerformer.TopicCardType.SHOW_ANSWER_OR_NOT.ordinal()] = 1;
    } catch (NoSuchFieldError localNoSuchFieldError1) {
    }

    try {
      $SwitchMap$com$tellenix$xingtiku$topic$modes$TopicModePerformer$TopicCardType[TopicModePerformer.TopicCardType.SHOW_WRONG_STATE.ordinal()] = 2;
    } catch (NoSuchFieldError localNoSuchFieldError2) {
    }

    try {
      $SwitchMap$com$tellenix$xingtiku$topic$modes$TopicModePerformer$TopicCardType[TopicModePerformer.TopicCardType.SHOW_RIGHT_OR_WRONG.ordinal()] = 3;
    } catch (NoSuchFieldError localNoSuchFieldError3) {
    }

    try {
      $SwitchMap$com$tellenix$xingtiku$topic$modes$TopicModePerformer$TopicCardType[TopicModePerformer.TopicCardType.SHOW_ONLY.ordinal()] = 4;
    } catch (NoSuchFieldError localNoSuchFieldError4) {
    }
  }
}
