/*
 * Confirm handler for the clear dialog. It empties the wrong-question store on the disk-IO
 * executor, then reloads the activity's wrong sets on the main thread.
 */
package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;

import com.tellenix.contract.util.AppExecutors;

import core.data.db.repository.WrongTopicRepository;

/** Empties the wrong-question book, then shows it again. */
class ClearConfirmListener implements DialogInterface.OnClickListener {
    final TopicWrongSetActivity activity;

    ClearConfirmListener(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppExecutors.diskIO().execute(() -> {
            WrongTopicRepository.clear();
            // Posted only after clear() returns, so the reload reads the emptied store and not the
            // old one.
            AppExecutors.mainHandler().post(activity::loadWrongSets);
        });
    }
}
