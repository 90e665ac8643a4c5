/*
 * Broadcast receiver that reloads the wrong-set list in its activity on any intent it receives,
 * ignoring the intent's contents.
 */
package com.tellenix.xingtiku.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WrongSetReceiver extends BroadcastReceiver {
    final TopicWrongSetActivity activity;
    WrongSetReceiver(TopicWrongSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadWrongSets();
    }
}
