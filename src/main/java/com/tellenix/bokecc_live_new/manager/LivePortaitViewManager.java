package com.tellenix.bokecc_live_new.manager;

import android.widget.RelativeLayout;

import com.tellenix.bokecc_live_new.activity.LiveActivity;

/**
 * The live room's controls in portrait, inside the top layout above the chat.
 */
public class LivePortaitViewManager extends LiveViewManager {

    public LivePortaitViewManager(LiveActivity activity, RelativeLayout topLayout) {
        super(activity, topLayout);
    }
}
