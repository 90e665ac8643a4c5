/*
 * Reload callback for the page's error views. It starts the activity's topic load again, whatever
 * view status triggered the reload.
 */
package com.tellenix.xingtiku.topic.legacy;

import com.oblelio.views.ViewStatus;
import com.oblelio.views.interfaces.OnErrorReloadListener;

class JingZhunYaTiReloadListener implements OnErrorReloadListener {
    final JingZhunYaTiActivity activity;

    JingZhunYaTiReloadListener(JingZhunYaTiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(ViewStatus viewStatus) {
        activity.loadAccurateTopic();
    }
}
