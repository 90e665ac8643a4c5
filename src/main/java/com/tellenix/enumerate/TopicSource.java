package com.tellenix.enumerate;

/** Where a favourite or note question comes from; the id is the subject id used in the database. */
public enum TopicSource {
    All(-1), FREE_TOPIC(1), MOCK_EXAM(2), HISTORY_TOPIC(3), JINZHUNYATI(5);

    private final int id;

    TopicSource(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
