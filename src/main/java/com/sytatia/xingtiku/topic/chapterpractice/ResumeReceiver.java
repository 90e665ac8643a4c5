/*
 * Reloads the chapter list on a broadcast only when a chapter has been opened since the last
 * reload. Clearing scrollPending limits this to one reload per chapter visit.
 */
package com.sytatia.xingtiku.topic.chapterpractice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResumeReceiver extends BroadcastReceiver {
    final ChapterPracticeFragment fragment;

    ResumeReceiver(ChapterPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.scrollPending) {
            fragment.presenter.loadData();
            fragment.scrollPending = false;
        }
    }
}
