/*
 * Second flatMap step of the chapter stream. It keeps the current unit on the activity and emits
 * that unit's chapters one by one. With several units, the field holds whichever unit was
 * processed last.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.tellenix.shell_basic.bean.AccurateTopic;

import rx.Observable;
import rx.functions.Func1;

class UnitToChaptersFunc implements Func1<AccurateTopic.Unit, Observable<AccurateTopic.Unit.Chapter>> {
    final JingZhunYaTiActivity activity;

    UnitToChaptersFunc(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<AccurateTopic.Unit.Chapter> call(AccurateTopic.Unit unit) {
        activity.unit = unit;
        return Observable.from(unit.getList());
    }
}
