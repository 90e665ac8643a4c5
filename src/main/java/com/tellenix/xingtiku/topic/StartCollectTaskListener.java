/*
 * Dialog button handler that starts an UploadThread using the host's data and the activity's topic
 * source and collection flag.
 */
package com.tellenix.xingtiku.topic;

import android.content.DialogInterface;

class StartCollectTaskListener implements DialogInterface.OnClickListener {
    final NoteHost host;

    StartCollectTaskListener(NoteHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The thread gets the application context rather than the activity, plus the activity's
        // mHandler, and starts as soon as the button is pressed.
        new ShoucangAndBijiActivity.UploadThread(this.host.activity.getApplicationContext(), this.host.activity.mHandler, this.host.data, this.host.activity.topicSource, this.host.activity.isCollection).start();
    }
}
