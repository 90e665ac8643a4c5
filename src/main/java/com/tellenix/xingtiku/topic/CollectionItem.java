package com.tellenix.xingtiku.topic;

/** One row of the favourites / notes list: the numbered stem, the answer text and the question id. */
class CollectionItem {
    final String subject;
    final String answer;
    final int id;

    CollectionItem(String subject, String answer, int id) {
        this.subject = subject;
        this.answer = answer;
        this.id = id;
    }
}
