/*
 * Hides the tapped view with GONE, so it also gives up its space in the layout.
 */
package com.tellenix.xingtiku.topic.legacy;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {

    final AccurateTopicFragment owner;

    HideOnClickListener(AccurateTopicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
