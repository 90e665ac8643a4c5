package com.tellenix.enumerate;

/** Which kind of answering a saved progress record (DoTopicInfo) belongs to. */
public enum DoTopicInfoSerializeType {
    EXAM, PRACTICE, DAILY_TRAINING, REDO_WRONG
}
