/*
 * Click handler that opens a web page from the SMS login activity, choosing between two address
 * strings by a product flag in the app's static config.
 */
package com.tellenix.xingtiku.user;

import android.view.View;

import com.tellenix.contract.AppComponent;
import com.tellenix.ui.activity.WebViewLauncher;

class VoiceLoginClickListener implements View.OnClickListener {
    final SMSLoginActivity activity;

    VoiceLoginClickListener(SMSLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.start(activity, AppComponent.obtain(activity).getAppStaticConfig().isNotTellenixProduct()
                ? ""
                : "");
    }
}
