package com.tellenix.net;

/** The posts of a Q&A board page filtered by question type (the server filters). */
class AnswerFeedListByTypeFunc extends AnswerFeedListFunc {
}
