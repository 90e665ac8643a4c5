/*
 * Shaped for flatMap on the submit response stream: a response with code 1 passes through
 * unchanged, and anything else becomes an error.
 */
package com.tellenix.xingtiku.topic.modes;

import com.tellenix.bean.SubmitDailyTrainResponse;

import rx.Observable;
import rx.functions.Func1;

/** A response without the success code (1) becomes an error, so the submit can be retried. */
class SubmitResponseMapper implements Func1<SubmitDailyTrainResponse, Observable<SubmitDailyTrainResponse>> {
    final DailyTrainingTestModePerformer performer;

    SubmitResponseMapper(DailyTrainingTestModePerformer performer) {
        this.performer = performer;
    }

    @Override
    public Observable<SubmitDailyTrainResponse> call(SubmitDailyTrainResponse response) {
        if (response == null || response.getCode() != 1) {
            // The message names the failing code, or "no answer" for a null response; for example
            // code 0 gives "submit failed: 0".
            return Observable.error(new IllegalStateException("submit failed: " + (response == null ? "no answer" : response.getCode())));
        }
        return Observable.just(response);
    }
}
