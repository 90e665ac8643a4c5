/*
 * Closes the topic page whenever the dialog it is attached to is dismissed, whether by a button or
 * by cancelling.
 */
package com.tellenix.xingtiku.topic.modes;

import android.content.DialogInterface;

class TopicPageDismissListener implements DialogInterface.OnDismissListener {
    final ResultPageLauncher owner;

    TopicPageDismissListener(ResultPageLauncher resultPageLauncher) {
        this.owner = resultPageLauncher;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.topicPageHost.closePage();
    }
}
