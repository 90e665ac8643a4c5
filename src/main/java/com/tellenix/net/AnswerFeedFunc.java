/*
 * Turns a post list into a stream for flatMap: a null list completes at once with no items.
 */
package com.tellenix.net;

import com.tellenix.bean.AnswerFeedBean;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/** The first post of the list, if any. */
class AnswerFeedFunc implements Func1<List<AnswerFeedBean>, Observable<AnswerFeedBean>> {
    @Override
    public Observable<AnswerFeedBean> call(List<AnswerFeedBean> feeds) {
        // take(1) on an empty list also emits nothing, so callers get at most one post.
        return feeds == null ? Observable.empty() : Observable.from(feeds).take(1);
    }
}
