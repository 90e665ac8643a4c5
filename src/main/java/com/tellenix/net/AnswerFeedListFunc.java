/*
 * Wraps a board page's post list in a one-item Observable, for a step that expects a stream.
 */
package com.tellenix.net;

import com.tellenix.bean.AnswerBoardPageBean;
import com.tellenix.bean.AnswerFeedBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The posts of a Q&A board page. */
class AnswerFeedListFunc implements Func1<AnswerBoardPageBean, Observable<List<AnswerFeedBean>>> {
    @Override
    public Observable<List<AnswerFeedBean>> call(AnswerBoardPageBean page) {
        // In RxJava 1, just(null) emits null, unlike AnswerFeedFunc, which completes empty on a
        // null list.
        return Observable.just(page.list);
    }
}
