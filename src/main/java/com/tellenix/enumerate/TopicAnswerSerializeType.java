package com.tellenix.enumerate;

/**
 * Which kind of answering a stored user answer belongs to. {@link #getId()} is the "kstype" sent to
 * the server; {@link #getLocalId()} is the value kept in the local database and passed in extras.
 */
public enum TopicAnswerSerializeType {
    EXAM(1, 1), PRACTICE(2, 2), DAILY_TRAINING(3, 3), REDO_WRONG(4, 4);

    private final int id;
    private final int localId;

    TopicAnswerSerializeType(int id, int localId) {
        this.id = id;
        this.localId = localId;
    }

    public int getId() {
        return id;
    }

    public int getLocalId() {
        return localId;
    }
}
