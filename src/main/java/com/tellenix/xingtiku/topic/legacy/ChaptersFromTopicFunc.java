/*
 * First flatMap step of the chapter stream. It keeps the loaded topic on the activity, where the
 * completion handler reads it later, and emits the topic's units one by one.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.shell_basic.bean.AccurateTopic;

import rx.Observable;
import rx.functions.Func1;

class ChaptersFromTopicFunc implements Func1<AccurateTopic, Observable<AccurateTopic.Unit>> {
    final JingZhunYaTiActivity activity;

    ChaptersFromTopicFunc(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<AccurateTopic.Unit> call(AccurateTopic accurateTopic) {
        activity.accurateTopic = accurateTopic;
        return Observable.from(accurateTopic.getCharpters());
    }
}
