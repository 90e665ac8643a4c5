/*
 * Sends the "TikuPurchase" analytics event, with an empty parameter map, when run for a user who
 * is not VIP; for VIP users it does nothing.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.global.UserInfoManager;
import com.tellenix.util.EventTracker;

import java.util.HashMap;

class PurchaseTracker implements Runnable {

    final TopicPayActivity activity;

    PurchaseTracker(final TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (UserInfoManager.getInstance(activity.getApplicationContext()).isVip()) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        EventTracker.onEvent("TikuPurchase", map);
    }
}
